package com.valrero.vision.subscription.ui

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.data.Subscription
import com.android.billingclient.api.Purchase
import com.valrero.vision.subscription.AppSubscription
import com.valrero.vision.subscription.billing.BillingClientLifecycle
import cynevex.sound.effects.musicmixplayer.Premium.ProductPurchaseHelper

/**
 * Base of the paywall screens. It shows what Play asks for the products in
 * ProductPurchaseHelper.productKeys (the monthly plan first, then the yearly) and sells them. A
 * completed purchase sets the "subscribed" flag, is stored as a local subscription, and is then
 * reported to onPurchaseSuccess.
 */
open class BaseSubscriptionActivity : BaseSubActivity() {
    private val app get() = application as AppSubscription
    private val billing get() = app.billingClientLifecycle
    private var storedSubscriptions: List<Subscription>? = null

    /**
     * The free-trial period of each product, by id, such as "P3D"; "" when it has none.
     */
    val pricesLiveData: LiveData<HashMap<String, String>> by lazy {
        Transformations.map(billing.productsWithDetails) { details ->
            HashMap(details.mapValues { BillingClientLifecycle.trialPeriod(it.value) })
        }
    }

    /**
     * The price of each product, by id, such as "$4.99".
     */
    val secondPricesLiveData: LiveData<HashMap<String, String>> by lazy {
        Transformations.map(billing.productsWithDetails) { details ->
            HashMap(details.mapValues { BillingClientLifecycle.price(it.value) })
        }
    }

    /**
     * The product id of the newest subscription the user owns; "" when there is none.
     */
    val latestValueLiveData: LiveData<String> by lazy {
        Transformations.map(billing.getSubscriptions()) { owned ->
            owned.lastOrNull { BillingClientLifecycle.isOwnedSubscription(it) }?.products?.get(0) ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed so that Play's purchases are merged into the stored subscriptions meanwhile.
        app.repository.getSubscriptionMerged().observe(this) { }
        app.localDataSource.getSubscriptions().observe(this) { storedSubscriptions = it }
        billing.purchaseUpdateEvent.observe(this) { purchases -> onPurchases(purchases) }
        lifecycle.addObserver(billing)
    }

    /**
     * Buys the monthly plan.
     */
    fun buyMonthly() = buy(0)

    /**
     * Buys the yearly plan.
     */
    fun buyYearly() = buy(1)

    /**
     * Called once the purchase of the product str, with the order id orderId, is complete.
     */
    open fun onPurchaseSuccess(orderId: String, str: String) {}

    private fun buy(index: Int) {
        ProductPurchaseHelper.productKeys.getOrNull(index)?.let { billing.launchBillingFlow(this, it) }
    }

    private fun onPurchases(purchases: List<Purchase>) {
        purchases.filter { BillingClientLifecycle.isOwnedSubscription(it) }.forEach { purchase ->
            val sku = purchase.products[0]
            subscriptionManager.setSubscribed(true)
            // A subscription already stored for this product is brought up to date by the repository's
            // merge; otherwise the purchase is stored as a new local one.
            if (storedSubscriptions?.any { it.sku == sku } != true) {
                app.localDataSource.updateSubscriptions(listOf(Subscription().apply {
                    this.sku = sku
                    purchaseToken = purchase.purchaseToken
                    isLocalPurchase = true
                    isPurchased = true
                }))
            }
            onPurchaseSuccess(purchase.orderId, sku)
        }
    }
}
