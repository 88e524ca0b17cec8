/*
 * a() returns fw.a(); static b() obtains an instance from wt1.a().
 */
package e.f.b.c.h.a;

public final class xt1 implements cs3 {
    @Override
    public final Object a() {
        return fw.a();
    }

    public static xt1 b() {
        return wt1.a();
    }
}
