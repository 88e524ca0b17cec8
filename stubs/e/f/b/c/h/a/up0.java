// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import e.f.b.c.a.d0.a.c_2;
import e.f.b.c.a.d0.a.s;
import e.f.b.c.a.d0.a.w;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Declares only abstract getters, two of them for executors, so subclasses supply every result.
 */
public abstract class up0 {
    public abstract lr2 A();
    public abstract ss2 B();
    public abstract x63 C();
    public abstract Executor b();
    public abstract ScheduledExecutorService c();
    public abstract iu0 f();
    public abstract o71 j();
    public abstract zs1 o();
    public abstract cz1 p();
    public abstract s q();
    public abstract c_2 s();
    public abstract ke2 t(wf2 a);
    public abstract kn2 y();
    public abstract vn2 z();
    public abstract ux0 g();
    public abstract fy0 h();
    public abstract pz0 i();
    public abstract le1 k();
    public abstract hf1 l();
    public abstract sm1 m();
    public abstract nr1 n();
    public abstract w r();
    public abstract wg2 u();
    public abstract mi2 v();
    public abstract hk2 w();
    public abstract xl2 x();
}
