// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import android.webkit.WebView;

public abstract class ku2 {
    public ku2() {}
    public void i(WebView a) {}
}
