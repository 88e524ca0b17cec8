/*
 * Callback that casts its argument to re0 and passes the stored hz to that object's h0.
 */
package e.f.b.c.h.a;

public final class lt3 implements ji1 {

    public final hz a;

    public lt3(hz sink) {
        this.a = sink;
    }

    @Override
    public final void zza(Object obj) {
        re0 target = (re0) obj;
        int staticValue = pu3.d0;
        target.h0(this.a);
    }
}
