/*
 * Builder-side subclass that hands hv.G() to bm3; the es argument is ignored.
 */
package e.f.b.c.h.a;

public final class fv extends bm3 implements kn3 {
    public fv(es marker) {
        super(hv.G());
    }

}
