/*
 * Provider that assembles a new et2 on each a() call from nine inputs, each read from its own
 * provider.
 */
package e.f.b.c.h.a;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcgt;

import e.f.b.c.e.n.e_2;

public final class ft2 implements cs3 {
    public final qs3 a;
    public final qs3 b;
    public final qs3 c;
    public final qs3 d;
    public final qs3 e;
    public final qs3 f;
    public final qs3 g;
    public final qs3 h;
    public final qs3 i;

    public ft2(qs3 tokenProvider, qs3 configProvider, qs3 idProvider, qs3 nameProvider, qs3 contextProvider, qs3 requestProvider, qs3 stateProvider, qs3 clockProvider, qs3 signalsProvider) {
        this.a = tokenProvider;
        this.b = configProvider;
        this.c = idProvider;
        this.d = nameProvider;
        this.e = contextProvider;
        this.f = requestProvider;
        this.g = stateProvider;
        this.h = clockProvider;
        this.i = signalsProvider;
    }

    @Override
    public final Object a() {
        t22 token = (t22) this.a.a();
        // The config, id and request providers are read through direct casts to lq0, l41 and m41
        // rather than through a(). Passing any other qs3 for them throws ClassCastException.
        zzcgt info = ((lq0) this.b).b();
        // The other six providers are read through a() and cast to the types et2 expects. A
        // provider yielding another type fails here with ClassCastException.
        String id = ((l41) this.c).a();
        String name = (String) this.d.a();
        Context context = (Context) this.e.a();
        rm2 request = ((m41) this.f).b();
        sm2 state = (sm2) this.g.a();
        e_2 clock = (e_2) this.h.a();
        jd signals = (jd) this.i.a();
        return new et2(token, info, id, name, context, request, state, clock, signals);
    }
}
