package e.f.b.c.h.a;

import android.content.Context;

public final class wr1 implements cs3 {
    /**
     * Static factory that passes its five arguments unchanged to the vr1 constructor.
     */
    public static vr1 b(long value, Context context, jr1 source, up0 dependency, String text) {
        return new vr1(value, context, source, dependency, text);
    }
}
