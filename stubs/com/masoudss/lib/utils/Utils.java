// Stand-in for the WaveformSeekBar library's Utils (com.masoudss.lib, served by no registry we reach).
package com.masoudss.lib.utils;

import android.content.Context;

public class Utils {
    private Utils() {
    }

    /** dp to pixels at the context's density. */
    public static float dp(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
