/*
 * Builder that collects a Context and a name through chained setters. b checks through ks3.c that
 * the Context was set, then creates a jt0 with the stored component, Context and name.
 */
package e.f.b.c.h.a;

import android.content.Context;

import java.util.Objects;

public final class ht0 implements xl2 {
    public Context b;
    public String c;
    public final fr0 a;

    public ht0(fr0 component, gt0 ignored) {
        this.a = component;
    }

    @Override // e.f.b.c.h.a.xl2
    public final yl2 b() {
        ks3.c(this.b, Context.class);
        return new jt0(this.a, this.b, this.c, null);
    }

    @Override // e.f.b.c.h.a.xl2
    public final xl2 a(Context context) {
        // Null is rejected here with a NullPointerException, while the name from p is not checked
        // and may still be null when b runs.
        Objects.requireNonNull(context);
        this.b = context;
        return this;
    }

    @Override // e.f.b.c.h.a.xl2
    public final xl2 p(String name) {
        this.c = name;
        return this;
    }
}
