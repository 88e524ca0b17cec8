/*
 * Provider that resolves a cr1 from its first injected provider and passes it, together with the
 * shared pi0.a instance, to sq1.d to build a component set.
 */
package e.f.b.c.h.a;

import java.util.Set;

public final class wq1 implements cs3 {
    public final qs3 a;
    public final qs3 b;

    public wq1(sq1 module, qs3 context, qs3 extra) {
        this.a = context;
        this.b = extra;
    }

    @Override // e.f.b.c.h.a.cs3
    public final Object a() {
        // The context is resolved on each a() call, so each call asks the injected provider again.
        cr1 context = (cr1) this.a.a();
        x63 sharedInstance = pi0.a;
        ks3.b(sharedInstance);
        Set componentSet = sq1.d(context, sharedInstance);
        ks3.b(componentSet);
        return componentSet;
    }
}
