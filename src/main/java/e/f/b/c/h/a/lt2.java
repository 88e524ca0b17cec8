/*
 * Static front to one shared mt2: a() hands it the application context taken from the given
 * context, and b() returns its b() result.
 */
package e.f.b.c.h.a;

import android.content.Context;

public final class lt2 {
    public static final mt2 a = new mt2();

    public static void a(Context context) {
        a.a(context.getApplicationContext());
    }

    public static boolean b() {
        return a.b();
    }
}
