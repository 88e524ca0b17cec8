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
        this.b = ds3.b(context);
        this.c = ds3.b(adUnitId);
        qs3 infoProvider = fr0.W(appComponent);
        qs3 scheduledExecutorProvider = fr0.Z(appComponent);
        this.d = new vj2(this.b, infoProvider, scheduledExecutorProvider);
        qs3 infoProvider2 = fr0.W(appComponent);
        this.e_4 = bs3.c(new wh2(infoProvider2));
        qs3 clockProvider = fr0.L(appComponent);
        qs3 executorProvider = fr0.H(appComponent);
        bn2 builder = bn2.b();
        qs3 urlProvider = fr0.A0(appComponent);
        this.f = bs3.c(new pg2(this.b, clockProvider, executorProvider, this.d, this.e_4, builder, urlProvider));
        qs3 executorProvider2 = fr0.H(appComponent);
        qs3 urlProvider2 = fr0.A0(appComponent);
        this.g = bs3.c(new vg2(executorProvider2, this.b, this.c, this.f, this.e_4, urlProvider2));
        qs3 infoProvider3 = fr0.W(appComponent);
        qs3 scheduledExecutorProvider2 = fr0.Z(appComponent);
        this.h = new uj2(this.b, infoProvider3, scheduledExecutorProvider2);
        qs3 clockProvider2 = fr0.L(appComponent);
        qs3 executorProvider3 = fr0.H(appComponent);
        bn2 builder2 = bn2.b();
        qs3 urlProvider3 = fr0.A0(appComponent);
        this.i = bs3.c(new yh2(this.b, clockProvider2, executorProvider3, this.h, this.e_4, builder2, urlProvider3));
        qs3 executorProvider4 = fr0.H(appComponent);
        qs3 urlProvider4 = fr0.A0(appComponent);
        this.j = bs3.c(new ei2(executorProvider4, this.b, this.c, this.i, this.e_4, urlProvider4));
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
