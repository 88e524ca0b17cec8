/*
 * Holds one yu0 created when the class loads; a() returns it.
 */
package e.f.b.c.h.a;

public final class xu0 {
    public static final yu0 a;

    static {
        a = new yu0();
    }

    public static yu0 a() {
        return xu0.a;
    }
}
