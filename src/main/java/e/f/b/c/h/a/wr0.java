/*
 * Component that wires two parallel chains of providers from an app component, a context and an ad
 * unit id. zza() resolves the chain ending in g, and a() resolves the chain ending in j. Both
 * chains share the context, ad unit id and e_4 providers.
 */
package e.f.b.c.h.a;

import android.content.Context;

public final class wr0 implements xg2 {
    public final fr0 a;
    public final qs3 b;
    public final qs3 d;
    public final qs3 f;
    public final qs3 g;
    public final qs3 e_4;
    public final qs3 c;
    public final qs3 h;
    public final qs3 i;
    public final qs3 j;

    public wr0(fr0 appComponent, Context context, String adUnitId, vr0 clientModule) {
        this.a = appComponent;
        // The context and ad unit id are wrapped by ds3.b so they can be passed where qs3
        // providers are expected.
        this.b = ds3.b(context);
        this.c = ds3.b(adUnitId);
        // d and h are plain providers, while the providers built on them are wrapped by bs3.c.
        this.d = new vj2(this.b, fr0.W(appComponent), fr0.Z(appComponent));
        this.e_4 = bs3.c(new wh2(fr0.W(appComponent)));
        // f needs d and e_4, and g then needs f, so assignments must keep this order; reading a
        // field before it is assigned would pass null.
        this.f = bs3.c(new pg2(this.b, fr0.L(appComponent), fr0.H(appComponent), this.d, this.e_4, bn2.b(), fr0.A0(appComponent)));
        this.g = bs3.c(new vg2(fr0.H(appComponent), this.b, this.c, this.f, this.e_4, fr0.A0(appComponent)));
        this.h = new uj2(this.b, fr0.W(appComponent), fr0.Z(appComponent));
        // The second chain mirrors the first, with h, i and j in place of d, f and g.
        this.i = bs3.c(new yh2(this.b, fr0.L(appComponent), fr0.H(appComponent), this.h, this.e_4, bn2.b(), fr0.A0(appComponent)));
        this.j = bs3.c(new ei2(fr0.H(appComponent), this.b, this.c, this.i, this.e_4, fr0.A0(appComponent)));
    }

    @Override // e.f.b.c.h.a.xg2
    public final ug2 zza() {
        return (ug2) this.g.a();
    }

    @Override // e.f.b.c.h.a.xg2
    public final di2 a() {
        return (di2) this.j.a();
    }
}
