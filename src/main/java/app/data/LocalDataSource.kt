package app.data

import androidx.lifecycle.LiveData
import app.concurrent.AppExecutors
import app.subscription.source.SubscriptionSource

/**
 * The stored subscriptions. Reads come as LiveData; writes run on the disk executor, one at a time.
 */
class LocalDataSource(
    private val executors: AppExecutors,
    private val subscriptionDao: SubscriptionSource
) {
    fun getSubscriptions(): LiveData<List<Subscription>> = subscriptionDao.getSubscriptions()

    fun updateSubscriptions(subscriptions: List<Subscription>) {
        executors.DISK_IO.execute { subscriptionDao.update(subscriptions) }
    }
}
