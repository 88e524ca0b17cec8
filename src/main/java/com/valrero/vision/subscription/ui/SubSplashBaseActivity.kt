package com.valrero.vision.subscription.ui

import android.os.Bundle
import com.android.billingclient.api.BillingClient
import com.valrero.vision.subscription.AppSubscription
import com.valrero.vision.subscription.billing.BillingClientLifecycle

/**
 * Base of the splash screen. It asks Play for the subscriptions the user owns and reports the answer
 * to onSubscriptionResult: success when one of the app's products is owned. When Play cannot be
 * reached, nothing is reported.
 */
open class SubSplashBaseActivity : BaseSubActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application as AppSubscription
        // Observed so that Play's answer is merged into the stored subscriptions meanwhile.
        app.repository.getSubscriptionMerged().observe(this) { }
        // Only answers to this screen's query count, not the list an earlier screen was given.
        val earlier = app.billingClientLifecycle.getSubscriptions().value
        app.billingClientLifecycle.getSubscriptions().observe(this) { purchases ->
            if (purchases === earlier) return@observe
            val owned = purchases.firstOrNull { BillingClientLifecycle.isOwnedSubscription(it) }
            onSubscriptionResult(
                owned != null,
                BillingClient.BillingResponseCode.OK,
                owned?.products?.get(0) ?: "",
                owned?.orderId ?: ""
            )
        }
        lifecycle.addObserver(app.billingClientLifecycle)
    }

    open fun onSubscriptionResult(isSuccess: Boolean, responseCode: Int, sku: String, orderId: String) {}
}
