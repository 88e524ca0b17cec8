// Part of the stand-in for Google Play Billing (see BillingClient): what the store behind the stand-in client answers.
// Not a Play Billing class. The answers here are those for a user who has paid nothing: the connection succeeds,
// every subscription asked for is on sale at one price with no trial, the purchase screen is closed by the user
// without buying, and the user owns nothing. Only a test, placed in this package, may put another store in current.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class PlayStore {
    static PlayStore current = new PlayStore();

    static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    BillingResult connect() {
        return result(BillingClient.BillingResponseCode.OK);
    }

    /** The product on sale under productId: a monthly plan of 4.99 US dollars, no free trial. */
    ProductDetails details(String productId, String productType) {
        ProductDetails.PricingPhase monthly = new ProductDetails.PricingPhase("$4.99", 4_990_000L, "USD", "P1M");
        List<ProductDetails.PricingPhase> phases = new ArrayList<>();
        phases.add(monthly);
        List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
        offers.add(new ProductDetails.SubscriptionOfferDetails(productId + ":base", new ProductDetails.PricingPhases(phases)));
        return new ProductDetails(productId, offers);
    }

    /** The purchase screen's outcome: null, the user backs out and nothing is bought. */
    Purchase buy(Activity activity, ProductDetails productDetails, String offerToken) {
        return null;
    }

    List<Purchase> owned(String productType) {
        return Collections.emptyList();
    }

    BillingResult acknowledge(String purchaseToken) {
        return result(BillingClient.BillingResponseCode.ITEM_NOT_OWNED);
    }
}
