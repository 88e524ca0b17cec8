// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import android.os.Looper;

public class w32 {
    public static int a;
    public static Looper e() { return null; }
    public static long f0(long a) { return 0; }
}
