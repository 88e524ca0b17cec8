package com.valrero.vision.subscription.billing

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import cynevex.sound.effects.musicmixplayer.Premium.ProductPurchaseHelper

/**
 * The app's one connection to Google Play Billing, for the subscriptions named in
 * ProductPurchaseHelper.productKeys. An activity that observes it with its lifecycle connects it,
 * or, when it is connected already, has the owned subscriptions asked for again. Once connected it
 * loads the products' details (also into ProductPurchaseHelper.productInfos) and the subscriptions
 * the user owns.
 */
class BillingClientLifecycle(private val app: Application) : DefaultLifecycleObserver,
    BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * The subscriptions the user owns, as Play last listed them.
     */
    private val purchases = MutableLiveData<List<Purchase>>()

    /**
     * Details of the products on sale, by product id.
     */
    val productsWithDetails = MutableLiveData<Map<String, ProductDetails>>()

    /**
     * The purchases a purchase flow ended with; a flow that ends without one sends nothing.
     */
    val purchaseUpdateEvent = SingleLiveEvent<List<Purchase>>()

    private var billingClient: BillingClient? = null

    fun getSubscriptions(): LiveData<List<Purchase>> = purchases

    override fun onCreate(owner: LifecycleOwner) {
        val client = billingClient ?: BillingClient.newBuilder(app)
            .setListener(this)
            .enablePendingPurchases()
            .build()
            .also { billingClient = it }
        if (!client.isReady) {
            client.startConnection(this)
        } else {
            if (productsWithDetails.value.isNullOrEmpty()) queryProductDetails()
            queryPurchases()
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d(TAG, "onBillingSetupFinished: ${billingResult.responseCode}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            queryProductDetails()
            queryPurchases()
        }
    }

    // The next activity that observes this connects again.
    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
    }

    private fun queryProductDetails() {
        val products = ProductPurchaseHelper.productKeys.map { id ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(id)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        if (products.isEmpty()) return
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient?.queryProductDetailsAsync(params) { result, detailsList ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.w(TAG, "Product details not loaded: ${result.responseCode}")
                return@queryProductDetailsAsync
            }
            productsWithDetails.postValue(detailsList.associateBy { it.productId })
            ProductPurchaseHelper.productInfos.removeAll { info -> detailsList.any { it.productId == info.id } }
            detailsList.forEach { details ->
                val offer = offerFor(details) ?: return@forEach
                val price = offer.pricingPhases.pricingPhaseList.last()
                ProductPurchaseHelper.productInfos.add(
                    ProductPurchaseHelper.ProductInfo(
                        details.productId,
                        price.formattedPrice,
                        price.priceAmountMicros,
                        price.priceCurrencyCode,
                        price.billingPeriod,
                        trialPeriod(details).ifEmpty { "Not Found" },
                        details
                    )
                )
            }
        }
    }

    private fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient?.queryPurchasesAsync(params) { result, owned ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases.postValue(owned)
                acknowledge(owned)
            } else {
                Log.w(TAG, "Purchases not loaded: ${result.responseCode}")
            }
        }
    }

    /**
     * Opens Play's purchase screen for the product, with the offer offerFor picks. The outcome
     * arrives in onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, productId: String) {
        val details = productsWithDetails.value?.get(productId)
        val offer = details?.let { offerFor(it) }
        if (offer == null) {
            Log.w(TAG, "No details loaded for $productId")
            return
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(offer.offerToken)
                        .build()
                )
            )
            .build()
        val result = billingClient?.launchBillingFlow(activity, params)
        Log.d(TAG, "launchBillingFlow: ${result?.responseCode}")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchaseUpdateEvent.postValue(purchases)
            acknowledge(purchases)
            queryPurchases()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.i(TAG, "The user cancelled the purchase")
        } else {
            Log.w(TAG, "Purchase not made: ${billingResult.responseCode}")
        }
    }

    // Play refunds a subscription that is not acknowledged within three days.
    private fun acknowledge(purchases: List<Purchase>) {
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
            .forEach { purchase ->
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient?.acknowledgePurchase(params) { result ->
                    Log.d(TAG, "Acknowledged ${purchase.products}: ${result.responseCode}")
                }
            }
    }

    companion object {
        private const val TAG = "BillingLifecycle"

        /**
         * True for a completed (not pending) purchase of one of the app's products.
         */
        fun isOwnedSubscription(purchase: Purchase) =
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                purchase.products[0] in ProductPurchaseHelper.productKeys

        /**
         * The offer sold for a product: the first with a free trial, or else the first.
         */
        fun offerFor(details: ProductDetails): ProductDetails.SubscriptionOfferDetails? {
            val offers = details.subscriptionOfferDetails ?: return null
            return offers.firstOrNull { offer -> offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L } }
                ?: offers.firstOrNull()
        }

        /**
         * The free-trial period of the offer sold, such as "P3D"; "" when it has none.
         */
        fun trialPeriod(details: ProductDetails): String =
            offerFor(details)?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod ?: ""

        /**
         * The price of the offer sold once any trial is over, such as "$4.99".
         */
        fun price(details: ProductDetails): String =
            offerFor(details)?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice ?: ""
    }
}
