/*
 * Keeps two lists of qt2 in the shared instance returned by a(). d adds to a, f adds to b, and e
 * removes from both. du2.b().e() runs when b goes from empty to non-empty, and du2.b().f() runs
 * when b goes back to empty.
 */
package e.f.b.c.h.a;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class xt2 {
    public static final xt2 c;
    public final ArrayList<qt2> a;
    public final ArrayList<qt2> b;

    static {
        c = new xt2();
    }

    public xt2() {
        this.a = new ArrayList<qt2>();
        this.b = new ArrayList<qt2>();
    }

    public static xt2 a() {
        return xt2.c;
    }

    public final Collection<qt2> b() {
        return Collections.unmodifiableCollection(this.b);
    }

    public final Collection<qt2> c() {
        return Collections.unmodifiableCollection(this.a);
    }

    public final void d(final qt2 listener) {
        this.a.add(listener);
    }

    public final void e(final qt2 listener) {
        final boolean hasActiveListeners = this.g();
        this.a.remove(listener);
        this.b.remove(listener);
        // ArrayList.remove drops a single occurrence, so a qt2 added to b twice and removed once
        // leaves b non-empty, and f() is not called.
        if (hasActiveListeners && !this.g()) {
            du2.b().f();
        }
    }

    public final void f(final qt2 listener) {
        final boolean hasActiveListeners = this.g();
        this.b.add(listener);
        if (!hasActiveListeners) {
            du2.b().e();
        }
    }

    public final boolean g() {
        return this.b.size() > 0;
    }
}
