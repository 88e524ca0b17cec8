package com.valrero.vision.subscription

import android.app.Application
import app.concurrent.AppExecutors
import app.data.LocalDataSource
import app.repository.SubscriptionRepository
import com.valrero.vision.subscription.billing.BillingClientLifecycle
import com.valrero.vision.subscription.db.AppDatabase

/**
 * Application base of an app that sells subscriptions. It holds the app's one billing connection,
 * the stored subscriptions, and the repository that merges Play's purchases into them; each is made
 * on first use. The database is built for this Application, so it lives as long as the process.
 */
open class AppSubscription : Application() {
    val billingClientLifecycle by lazy { BillingClientLifecycle(this) }

    val localDataSource by lazy { LocalDataSource(AppExecutors(), AppDatabase.buildDatabase(this).subscriptionDao) }

    val repository by lazy { SubscriptionRepository.getInstance(localDataSource, billingClientLifecycle) }
}
