// Stand-in for OneSignal's push SDK entry point (com.onesignal:OneSignal, served by no registry we reach): no push
// service exists on this machine, so starting it only keeps the application context.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private static Context appContext;

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }
}
