/*
 * Builder whose constructor seeds the base class with mt.G().
 */
package e.f.b.c.h.a;

public final class lt extends bm3 implements kn3 {
    public lt(es marker) {
        super(mt.G());
    }
}
