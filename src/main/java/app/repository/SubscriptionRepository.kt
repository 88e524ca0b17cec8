/*
 * Keeps one merged subscription list: each list from the local source becomes the current value,
 * and each billing update is matched against it by product id. Changes are written back to the
 * local source, which emits again and refreshes the merged list. A double-checked singleton keeps
 * one repository per process.
 */
package app.repository

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import app.data.LocalDataSource
import app.data.Subscription
import com.android.billingclient.api.Purchase
import com.valrero.vision.subscription.billing.BillingClientLifecycle

class SubscriptionRepository private constructor(
    private val localDataSource: LocalDataSource,
    private val billingClient: BillingClientLifecycle
) {

    private val subscriptions = MediatorLiveData<List<Subscription>>()

    init {
        subscriptions.addSource(localDataSource.getSubscriptions()) { list -> onSubscriptionsUpdated(list) }
        subscriptions.addSource(billingClient.getSubscriptions()) { list -> onPurchasesUpdated(list) }
    }

    fun getSubscriptionMerged() = subscriptions

    private fun onSubscriptionsUpdated(subscriptionList: List<Subscription>?) {
        Log.d("Repository", "Subscriptions updated: ${subscriptionList?.size}")
        // postValue applies the list later on the main thread, so a purchase update arriving first
        // merges into the previous list.
        subscriptions.postValue(subscriptionList)
    }

    private fun onPurchasesUpdated(purchases: List<Purchase>?) {
        // If no local list has arrived yet, the purchases are dropped, not queued.
        subscriptions.value?.let { list ->
            if (mergePurchases(list, purchases)) {
                // The items were changed in place by mergePurchases, so this writes back the same
                // list objects observers already hold.
                localDataSource.updateSubscriptions(list)
            }
        }
    }

    // Returns true when the purchased state of any subscription changed.
    private fun mergePurchases(
        subscriptionList: List<Subscription>?,
        purchases: List<Purchase>?
    ): Boolean {
        var changed = false
        subscriptionList?.forEach { subscription ->
            var isPurchased = false
            var token: String? = subscription.getPurchaseToken()
            purchases?.forEach { purchase ->
                if (subscription.getSku() == purchase.products[0]) {
                    isPurchased = true
                    token = purchase.purchaseToken
                }
            }
            // The token is stored only when the purchased flag flips, so a new token on an
            // already-purchased item is discarded.
            if (subscription.isPurchased() != isPurchased) {
                subscription.setPurchased(isPurchased)
                subscription.setPurchaseToken(token)
                changed = true
            }
        }
        return changed
    }

    companion object {
        @Volatile
        private var instance: SubscriptionRepository? = null

        fun getInstance(
            localDataSource: LocalDataSource,
            billingClientLifecycle: BillingClientLifecycle
        ): SubscriptionRepository {
            // Checked again inside the lock so racing threads build one instance; later calls
            // ignore their arguments.
            return instance ?: synchronized(this) {
                instance ?: SubscriptionRepository(localDataSource, billingClientLifecycle)
                    .also { instance = it }
            }
        }
    }
}
