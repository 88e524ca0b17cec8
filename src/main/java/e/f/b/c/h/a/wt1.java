package e.f.b.c.h.a;

public final class wt1 {
    /**
     * Holds one xt1 created when the class loads, and a() always returns that same instance.
     */
    public static final xt1 a = new xt1();

    public static xt1 a() {
        return a;
    }
}
