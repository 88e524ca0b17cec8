/*
 * Shared predicate a: d returns true for states 0, 1, 2 and 3 only, so 4 or -1 gives false.
 */
package e.f.b.c.h.a;

public final class xu implements hm3 {
    public static final hm3 a;

    static {
        a = new xu();
    }

    @Override
    public final boolean d(int state){
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    return state == 3;
                }
            }
        }
        return true;
    }
}
