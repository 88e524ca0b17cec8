/*
 * Success callback that calls d() on the held es2; failures passed to b are ignored.
 */
package e.f.b.c.h.a;

public final class ls2 implements l63 {

    public final es2 a;


    public ls2(es2 callback) {
        this.a = callback;
    }

    @Override
    public final void a(Object obj) {
        this.a.d();
    }

    @Override
    public final void b(Throwable th) {
    }

}
