/*
 * Holds a dv3 given at construction and returns it from zza.
 */
package e.f.b.c.h.a;

public final class xs3 implements m13 {
    public final dv3 o;

    public xs3(dv3 value) {
        this.o = value;
    }

    @Override
    public final Object zza() {
        return this.o;
    }
}
