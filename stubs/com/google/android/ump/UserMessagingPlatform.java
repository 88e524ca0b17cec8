// Stand-in for Google's User Messaging Platform (com.google.android.ump, served by no registry we reach). On this
// machine no consent form is required: the status update succeeds at once when the app's own network check
// (NetworkUtils.isNetworkConnected) sees a network and fails at once when it sees none, and the form step reports
// "dismissed" with no error without showing anything.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import app.ads.NetworkUtils;

public class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return (activity, params, onSuccess, onFailure) -> {
            if (NetworkUtils.isNetworkConnected(context)) {
                onSuccess.onConsentInfoUpdateSuccess();
            } else {
                onFailure.onConsentInfoUpdateFailure(new FormError("No network"));
            }
        };
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
