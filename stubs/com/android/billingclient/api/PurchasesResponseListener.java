// Stand-in for Google Play Billing's PurchasesResponseListener (com.android.billingclient:billing, served by no
// registry we reach).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
