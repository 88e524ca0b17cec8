package com.valrero.vision.subscription.db;

import androidx.room.Database;

import app.data.Subscription;
import app.subscription.source.RoomSubscriptionSource;
import app.subscription.source.SubscriptionSource;

/**
 * The Room database AppDatabase builds. Room's annotation processor reads Java sources only, so the
 * {@code @Database} is declared here; Room generates RoomAppDatabase_Impl from it. The DAO is the
 * hand-written RoomSubscriptionSource.
 */
@Database(entities = {Subscription.class}, version = 1, exportSchema = false)
public abstract class RoomAppDatabase extends AppDatabase {
    private SubscriptionSource subscriptionDao;

    @Override
    public synchronized SubscriptionSource getSubscriptionDao() {
        if (subscriptionDao == null) {
            subscriptionDao = new RoomSubscriptionSource(this);
        }
        return subscriptionDao;
    }
}
