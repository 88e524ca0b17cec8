// For tests only: puts another store behind the Play Billing stand-in (see PlayStore), which only code in this
// package may do.
package com.android.billingclient.api;

import android.app.Activity;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class TestStores {
    private TestStores() {
    }

    /** The stand-in's own unpaid store, noting in the list returned each product whose purchase screen opens. */
    public static List<String> unpaidNotingFlows() {
        List<String> opened = new ArrayList<>();
        PlayStore.current = new PlayStore() {
            @Override
            Purchase buy(Activity activity, ProductDetails productDetails, String offerToken) {
                opened.add(productDetails.getProductId());
                return super.buy(activity, productDetails, offerToken);
            }
        };
        return opened;
    }

    /**
     * A store where the user pays: a purchase flow ends with the purchase, and the user owns what was bought and
     * the products in the list returned, each under the token "token-" + its id.
     */
    public static List<String> paid() {
        List<String> owned = new ArrayList<>();
        PlayStore.current = new PlayStore() {
            @Override
            Purchase buy(Activity activity, ProductDetails productDetails, String offerToken) {
                owned.add(productDetails.getProductId());
                return purchase(productDetails.getProductId());
            }

            @Override
            List<Purchase> owned(String productType) {
                List<Purchase> purchases = new ArrayList<>();
                for (String id : owned) {
                    purchases.add(purchase(id));
                }
                return purchases;
            }

            @Override
            BillingResult acknowledge(String purchaseToken) {
                return result(BillingClient.BillingResponseCode.OK);
            }
        };
        return owned;
    }

    public static void reset() {
        PlayStore.current = new PlayStore();
    }

    private static Purchase purchase(String productId) {
        try {
            return new Purchase("{\"orderId\":\"order-" + productId + "\",\"productId\":\"" + productId
                    + "\",\"purchaseToken\":\"token-" + productId + "\",\"purchaseState\":1}", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
