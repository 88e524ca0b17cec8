/*
 * Reads the activity-open flag, a count and day checks from the AppPrefs file. getoneday and
 * gettwoday compare the whole days between MySharedPreferences' stored first-open date and today,
 * so the first-open day is day 0.
 */
package com.example.basemodule.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.MySharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * What BaseActivity's paywall schedule reads: whether the app was in the background, how often the
 * paywall showed, and which day since the first open (MySharedPreferences' date) this is.
 */
public class BaseSharedPreferences {
    private final SharedPreferences prefs;
    private final MySharedPreferences firstOpenDate;

    public BaseSharedPreferences(Context context) {
        this.prefs = context.getSharedPreferences(MySharedPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        this.firstOpenDate = new MySharedPreferences(context);
    }

    public boolean getActivityOpen() {
        return prefs.getBoolean("activityOpen", false);
    }

    public void setActivityOpen(boolean open) {
        prefs.edit().putBoolean("activityOpen", open).apply();
    }

    /**
     * Zero until a count has been stored.
     */
    public int getFirstTimeApp() {
        return prefs.getInt("firstTimeApp", 0);
    }

    public void setFirstTimeApp(int count) {
        prefs.edit().putInt("firstTimeApp", count).apply();
    }

    public boolean getoneday() {
        return daysSinceFirstOpen() == 0;
    }

    public boolean gettwoday() {
        return daysSinceFirstOpen() == 1;
    }

    /**
     * Returns -1 when no first-open date is stored or it fails to parse, so both day checks are
     * false.
     */
    private long daysSinceFirstOpen() {
        String firstOpen = firstOpenDate.getFirstOpenDate();
        if (firstOpen == null) {
            return -1;
        }
        // Dates are parsed at midnight in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            // Formatting and then parsing drops today's time of day, giving the same midnight base
            // as the stored date.
            Date today = format.parse(format.format(new Date()));
            // Rounding absorbs a daylight-saving shift: 23 or 25 hours between midnights is 0.96
            // or 1.04 days, and both count as 1.
            return Math.round((today.getTime() - format.parse(firstOpen).getTime()) / (double) TimeUnit.DAYS.toMillis(1));
        } catch (ParseException e) {
            return -1;
        }
    }
}
