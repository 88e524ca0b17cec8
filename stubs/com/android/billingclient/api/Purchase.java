// Stand-in for Google Play Billing's Purchase (com.android.billingclient:billing, served by no registry we reach): a
// purchase read from its JSON, with the fields "orderId", "productId", "purchaseToken", "purchaseState" (a
// PurchaseState value; PURCHASED when absent) and "acknowledged".
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class Purchase {
    public @interface PurchaseState {
        int PENDING = 2;
        int PURCHASED = 1;
        int UNSPECIFIED_STATE = 0;
    }

    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public List<String> getProducts() {
        return Collections.singletonList(json.optString("productId"));
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", PurchaseState.PURCHASED);
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", false);
    }
}
