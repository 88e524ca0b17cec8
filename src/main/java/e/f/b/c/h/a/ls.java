/*
 * Builder seeded with rs.H(): s runs r() and clears q when q is set, then passes the built is item
 * to rs.I on p.
 */
package e.f.b.c.h.a;

public final class ls extends bm3 implements kn3 {
    public ls() {
        super(rs.H());
    }

    public final ls s(is itemBuilderValue) {
        if (this.q) {
            r();
            this.q = false;
        }
        rs.I((rs) this.p, (js) itemBuilderValue.p());
        return this;
    }

    public ls(es marker) {
        super(rs.H());
    }
}
