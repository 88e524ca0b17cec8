/*
 * Keeps one Room database per process. getDatabase returns the cached instance, or builds and
 * stores it under a lock.
 */
package com.valrero.vision.subscription.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.subscription.source.SubscriptionSource

abstract class AppDatabase : RoomDatabase() {
    abstract val subscriptionDao: SubscriptionSource

    companion object {
        private const val DATABASE_NAME = "subscriptions-db"

        // Double-checked locking so the database is built only once
        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    // The application context is used so that the cached database does not hold on
                    // to an activity.
                    val instance = buildDatabase(context.applicationContext)
                    INSTANCE = instance
                    instance
                }
            }
        }

        /**
         * Volatile lets threads that read the instance outside the lock see it once it is stored.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null


        // Database Builder
        fun buildDatabase(appContext: Context): AppDatabase {
            // Without a matching migration, Room drops and recreates the tables, so stored rows
            // are lost.
            return Room.databaseBuilder(appContext, RoomAppDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
