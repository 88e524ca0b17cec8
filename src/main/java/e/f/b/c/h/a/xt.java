/*
 * Subclass of bm3 whose superclass receives yt.G() on construction.
 */
package e.f.b.c.h.a;

public final class xt extends bm3 implements kn3 {
    public xt(final es accessMarker) {
        super(yt.G());
    }
}
