// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import android.os.Handler;

public class av2 {
    public static Handler b() { return null; }
    public static Runnable f() { return null; }
    public static Runnable e() { return null; }
}
