// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing, served by no registry we reach),
// with only the members the subscription library calls. It talks to no store: PlayStore answers for a user who has
// paid nothing. Every answer reaches its listener later on the main thread, as Play's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public @interface BillingResponseCode {
        int ITEM_NOT_OWNED = 8;
        int OK = 0;
        int SERVICE_DISCONNECTED = -1;
        int USER_CANCELED = 1;
    }

    public @interface ProductType {
        String SUBS = "subs";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds even with no listener set, unlike Play's build, which throws
         * IllegalArgumentException; here a missing listener only fails later, when
         * launchBillingFlow's posted callback calls it.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        BillingResult result = PlayStore.current.connect();
        // Readiness is decided at once from the store's answer, before the setup callback runs,
        // whereas Play connects in the background; this stub never calls
        // onBillingServiceDisconnected.
        ready = result.getResponseCode() == BillingResponseCode.OK;
        mainThread.post(() -> stateListener.onBillingSetupFinished(result));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        if (!ready) {
            mainThread.post(() -> detailsListener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails found = PlayStore.current.details(product.productId, product.productType);
            if (found != null) {
                details.add(found);
            }
        }
        mainThread.post(() -> detailsListener.onProductDetailsResponse(PlayStore.result(BillingResponseCode.OK), details));
    }

    /**
     * Opens the purchase screen: the flow starts (OK is returned), and its outcome reaches the PurchasesUpdatedListener
     * afterwards, with the purchase when the store sells one and USER_CANCELED with no purchase otherwise.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        // Only the first entry is sold; an empty list throws IndexOutOfBoundsException here.
        BillingFlowParams.ProductDetailsParams item = params.productDetailsParamsList.get(0);
        Purchase bought = PlayStore.current.buy(activity, item.productDetails, item.offerToken);
        mainThread.post(() -> {
            if (bought == null) {
                listener.onPurchasesUpdated(PlayStore.result(BillingResponseCode.USER_CANCELED), null);
            } else {
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(bought);
                listener.onPurchasesUpdated(PlayStore.result(BillingResponseCode.OK), purchases);
            }
        });
        return PlayStore.result(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        if (!ready) {
            mainThread.post(() -> purchasesListener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = new ArrayList<>(PlayStore.current.owned(params.productType));
        mainThread.post(() -> purchasesListener.onQueryPurchasesResponse(PlayStore.result(BillingResponseCode.OK), owned));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        BillingResult result = ready ? PlayStore.current.acknowledge(params.purchaseToken) : disconnected();
        mainThread.post(() -> ackListener.onAcknowledgePurchaseResponse(result));
    }

    private static BillingResult disconnected() {
        return PlayStore.result(BillingResponseCode.SERVICE_DISCONNECTED);
    }
}
