/*
 * Reports whether the active network from ConnectivityManager is a connected wifi or mobile link;
 * isNetworkAvailable is a second name for the same check.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public abstract class NetworkUtils {
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean wifi = false;
        boolean mobile = false;
        // With no active network both flags stay false and the result is false.
        if (activeNetwork != null) {
            // Any other type than wifi and mobile, such as ethernet, counts as not connected.
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                if (activeNetwork.isConnected()) {
                    wifi = true;
                }
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE && activeNetwork.isConnected()) {
                mobile = true;
            }
        }
        return wifi || mobile;
    }

    /** SplashAdCallback's name for isNetworkConnected. */
    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }
}
