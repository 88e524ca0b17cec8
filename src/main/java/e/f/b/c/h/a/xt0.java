/*
 * Class with only a constructor, whose body takes no action.
 */
package e.f.b.c.h.a;

public final class xt0 {
    public xt0(final xq0 owner, final byte[] marker) {
    }
}
