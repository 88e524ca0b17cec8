/*
 * Scales design sizes against a 1080-wide by 1920-high reference, the reverse of ScreenSizeUtils,
 * with its own static cache filled by loadScreenSize. Every scaling helper reads that cache, so
 * loadScreenSize must run first or sizes come out 0; PlaylistAdapter's rows call it before each
 * resize.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class WindowUtils {
    public static boolean flagEnabled;
    public static int screenHeight;
    public static int screenWidth;

    public static void enableFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static int loadScreenHeight(Context context) {
        int mScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
        screenHeight = mScreenHeight;
        return mScreenHeight;
    }

    public static void loadScreenSize(Context context) {
        loadScreenHeight(context);
        loadScreenWidth(context);
    }

    public static int loadScreenWidth(Context context) {
        int mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenWidth = mScreenWidth;
        return mScreenWidth;
    }

    public static int scaleHeight(int height) {
        return (screenHeight * height) / 1920;
    }

    public static int scaleWidth(int width) {
        return (screenWidth * width) / 1080;
    }

    /**
     * Throws ClassCastException unless the view's layout params carry margins.
     */
    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(scaleWidth(left), scaleHeight(top), scaleWidth(right), scaleHeight(bottom));
    }

    /**
     * Both sides use one axis, keeping the design aspect ratio: with isWidth false on a 1280-high
     * screen, 100 by 50 becomes 66 by 33 (100*1280/1920 = 66.67, truncated).
     */
    public static void setViewSize(View view, int width, int height, boolean isWidth) {
        if (isWidth) {
            view.getLayoutParams().height = scaleWidth(height);
            view.getLayoutParams().width = scaleWidth(width);
            return;
        }
        view.getLayoutParams().height = scaleHeight(height);
        view.getLayoutParams().width = scaleHeight(width);
    }
}
