/*
 * Contract for a subscription store: an observable list, an update taking a list, and a refresh
 * trigger.
 */
package app.subscription.source

import androidx.lifecycle.LiveData
import app.data.Subscription

interface SubscriptionSource {
    fun getSubscriptions(): LiveData<List<Subscription>>
    fun update(sources: List<Subscription>)
    fun refresh()
}
