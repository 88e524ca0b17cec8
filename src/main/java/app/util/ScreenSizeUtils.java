/*
 * Scales design sizes from a 1920-wide by 1080-high layout to the real screen, using pixel sizes
 * that loadScreenSize caches in static fields; scale calls made before loading return 0.
 */
package app.util;

import android.content.Context;
import android.view.View;

public class ScreenSizeUtils {
    public static int screenHeight;
    public static int screenWidth;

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
        // Example: on a 720-pixel-high screen, scaleHeight(540) = 720*540/1080 = 360; integer
        // division drops any fraction.
        return (screenHeight * height) / 1080;
    }

    /**
     * Each side scales by its own axis, so the shape follows the screen's aspect ratio.
     */
    public static void setViewSize(View view, int width, int height) {
        view.getLayoutParams().height = scaleHeight(height);
        view.getLayoutParams().width = scaleWidth(width);
    }

    public static int scaleWidth(int width) {
        return (screenWidth * width) / 1920;
    }
}
