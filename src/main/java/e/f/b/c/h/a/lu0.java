/*
 * Factory whose a() casts the stored qs3 to aq0 and returns if0.a applied to its b() value.
 */
package e.f.b.c.h.a;

public final class lu0 implements cs3 {
    public final qs3 a;

    public lu0(qs3 source) {
        this.a = source;
    }

    @Override
    public final if0 a() {
        aq0 holder = (aq0) a;
        return if0.a(holder.b());
    }
}
