// Stand-in for the in-house ad-id library's Room database (myadslibrary, served by no registry we reach): the ad unit
// ids per app and category that Utility reads. AppIdInitializer fills it.
package com.solvetor.animation.maker.video.effect.myadslibrary.kotlin.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {AppIdModel.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public abstract AppIdDao appIdDao();

    /** Utility reads it from runBlocking on the caller's thread, the main thread included. */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_ids.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
