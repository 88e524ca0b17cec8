/*
 * Provider whose a() builds a new ld0 on every call.
 */
package e.f.b.c.h.a;

public final class wq0 implements cs3 {
    @Override // e.f.b.c.h.a.cs3
    public final Object a() {
        return new ld0();
    }
}
