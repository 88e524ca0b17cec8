/*
 * Callback holding an it and an int. When it is applied, it casts its target to re0 and calls b0
 * with both stored values.
 */
package e.f.b.c.h.a;

public final class ht3 implements ji1 {
    public final it a;
    public final int b;

    public ht3(it item, int value) {
        this.a = item;
        this.b = value;
    }

    @Override // e.f.b.c.h.a.ji1
    public final void zza(Object target) {
        it item = this.a;
        int value = this.b;
        int ignored = pu3.d0;
        ((re0) target).b0(item, value);
    }
}
