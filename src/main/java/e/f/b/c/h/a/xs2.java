/*
 * Wraps the at2 held in p. t and u first call r() and clear q when q is set. Then t passes ys2's
 * p() result to at2.K, and u calls at2.J.
 */
package e.f.b.c.h.a;

public final class xs2 extends bm3 implements kn3 {
    public xs2() {
        super(at2.I());
    }

    public final int s() {
        return ((at2)this.p).G();
    }

    public final xs2 t(final ys2 entryBuilder) {
        if (this.q) {
            this.r();
            this.q = false;
        }
        at2.K((at2)this.p, (zs2)entryBuilder.p());
        return this;
    }

    public final xs2 u() {
        if (this.q) {
            this.r();
            this.q = false;
        }
        at2.J((at2)this.p);
        return this;
    }

    public xs2(final ws2 accessMarker) {
        super(at2.I());
    }
}
