/*
 * Turns on JavaScript in the given WebView if it is off, then hands the view to the i method of
 * the base class.
 */
package e.f.b.c.h.a;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public final class lu2 extends ku2 {
    @SuppressLint("SetJavaScriptEnabled")
    public lu2(WebView webView) {
        if (!webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        i(webView);
    }
}
