/*
 * Builds a fixed graph of provider objects in its constructor from an fr0, a bt0, an l11 and an
 * od1, and serves values from that graph through overridden accessors. Fields are assigned in
 * dependency order. Each provider is built from providers stored above it, from static getters on
 * fr0 and bt0, or from sets gathered through os3. The accessors call a() on the stored providers
 * at call time. f() and g() build fresh aggregates, and i() assembles a v01 and a zb1 before
 * calling ie1.b, so no accessor may run before construction finishes.
 */
package e.f.b.c.h.a;

import android.content.Context;

import com.google.android.gms.internal.ads.zzfva;

import java.util.Set;

// Wires the ad providers and builds the objects handed out by the accessors below.
public final class xs0 extends ld1 {
    /**
     * Read only through fr0's static getters, which yield providers that are passed into
     * constructors below or, for fr0.V, read in i().
     */
    public final fr0 g;
    /**
     * Read only through bt0's static getters; bt0.g is fetched several times, and its a() value is
     * the Context cast in i().
     */
    public final bt0 h;
    public final x21 a;
    public final rn1 b;
    public final l11 c;
    /**
     * Passed as the first argument to every provider class built on it below, and read by i()
     * through c(), g(...) and e().
     */
    public final od1 d;
    /**
     * e_4 and f are created here and used only by b1 and a1 respectively.
     */
    public final u21 e_4;
    public final r41 f;
    /**
     * i wraps c without bs3.c, and many later providers take it, so it must stay ahead of all of
     * them.
     */
    public final qs3 i;
    public final qs3 j;
    public final qs3 k;
    public final qs3 l;
    public final qs3 m;
    public final qs3 n;
    public final qs3 o;
    public final qs3 p;
    public final qs3 q;
    public final qs3 r;
    public final qs3 s;
    public final qs3 t;
    public final qs3 u;
    public final qs3 v;
    public final qs3 w;
    public final qs3 x;
    public final qs3 y;
    public final qs3 z;
    public final qs3 A;
    public final qs3 B;
    public final qs3 C;
    public final qs3 D;
    public final qs3 E;
    public final qs3 F;
    public final qs3 G;
    public final qs3 H;
    public final qs3 I;
    public final qs3 J;
    public final qs3 K;
    public final qs3 L;
    public final qs3 M;
    public final qs3 N;
    public final qs3 O;
    public final qs3 P;
    public final qs3 Q;
    public final qs3 R;
    public final qs3 S;
    public final qs3 T;
    public final qs3 U;
    public final qs3 V;
    public final qs3 W;
    public final qs3 X;
    public final qs3 Y;
    public final qs3 Z;
    public final qs3 a0;
    public final qs3 b0;
    public final qs3 c0;
    public final qs3 d0;
    public final qs3 e0;
    public final qs3 f0;
    public final qs3 g0;
    public final qs3 h0;
    public final qs3 i0;
    public final qs3 j0;
    public final qs3 k0;
    public final qs3 l0;
    public final qs3 m0;
    public final qs3 n0;
    public final qs3 o0;
    public final qs3 p0;
    public final qs3 q0;
    public final qs3 r0;
    public final qs3 s0;
    public final qs3 t0;
    public final qs3 u0;
    public final qs3 v0;
    public final qs3 w0;
    public final qs3 x0;
    public final qs3 y0;
    public final qs3 z0;
    public final qs3 A0;
    public final qs3 B0;
    public final qs3 C0;
    public final qs3 D0;
    public final qs3 E0;
    public final qs3 F0;
    public final qs3 G0;
    public final qs3 H0;
    public final qs3 I0;
    public final qs3 J0;
    public final qs3 K0;
    public final qs3 L0;
    public final qs3 M0;
    public final qs3 N0;
    public final qs3 O0;
    public final qs3 P0;
    public final qs3 Q0;
    public final qs3 R0;
    public final qs3 S0;
    public final qs3 T0;
    public final qs3 U0;
    public final qs3 V0;
    public final qs3 W0;
    public final qs3 X0;
    public final qs3 Y0;
    public final qs3 Z0;
    public final qs3 a1;
    public final qs3 b1;
    public final qs3 c1;
    public final qs3 d1;
    public final qs3 e1;
    public final qs3 f1;
    
    /**
     * Each statement reads only fields assigned above it, so a moved line must stay after all of
     * its inputs.
     */
    public xs0(final fr0 parentComponent, final bt0 moduleProvider, final l11 networkClient, final od1 adsModule, final ws0 emptyHolderOne) {
        this.g = parentComponent;
        this.h = moduleProvider;
        this.a = new x21();
        this.b = new rn1();
        this.c = networkClient;
        this.d = adsModule;
        this.e_4 = new u21();
        this.f = new r41();
        this.i = new m11(networkClient);
        // These stay local because only j takes them; bt0.g is called again later instead of being
        // stored.
        final qs3 contextProvider = bt0.g(moduleProvider);
        final qs3 parentProvider = fr0.s0(parentComponent);
        this.j = bs3.c(new a41(contextProvider, this.i, parentProvider));
        this.k = bs3.c(new l31(this.a, this.j));
        this.l = bs3.c(new ex0(fr0.x0(parentComponent)));
        this.m = bs3.c(new kx0(this.i));
        final qs3 sharedProvider = fr0.A0(parentComponent);
        final re1 factory = re1.b();
        // q takes l, o and p, and o and p both take n, so the order of this block is fixed; r, O,
        // w0 and W0 each later take q, wp2.b() and m.
        this.n = bs3.c(new dx0(this.i, sharedProvider, this.m, factory));
        this.o = bs3.c(new ww0(fr0.h0(parentComponent), this.n));
        this.p = bs3.c(new bx0(this.n, this.l, up2.b()));
        this.q = bs3.c(new ax0(this.l, this.o, fr0.L(parentComponent), this.p, fr0.g0(parentComponent)));
        this.r = bs3.c(new fx0(this.q, wp2.b(), this.m));
        // s is reused later by D and P; t here feeds only u, which joins the first set.
        this.s = new he1(adsModule);
        final qn1 dispatcherProvider = new qn1(this.s);
        this.t = dispatcherProvider;
        this.u = new sn1(this.b, dispatcherProvider);
        // The two counts given to os3.b match the calls that follow: first the number of b(...)
        // calls, then the number of a(...) calls, here 2 and 3 (R's 7 and 3 work the same way).
        // Every set below keeps this, so changing a contribution means changing the matching
        // count; c() yields the built provider.
        final ns3 vSet = os3.b(2, 3);
        vSet.a(bt0.C(moduleProvider));
        vSet.a(bt0.N(moduleProvider));
        vSet.b(this.k);
        vSet.a(this.r);
        vSet.b(this.u);
        this.v = vSet.c();
        this.w = bs3.c(new x51(this.v));
        // x has no inputs and is shared by y, I, J, c0, k0, v0 and G0, each of which pairs it with
        // fr0.L; i() also casts its value to h91.
        this.x = bs3.c(j91.b());
        this.y = bs3.c(new z21(this.x, fr0.L(parentComponent)));
        this.z = new p11(networkClient);
        this.A = new o11(networkClient);
        this.B = bs3.c(new in2(fr0.X(parentComponent), fr0.c0(parentComponent), this.i, this.A, bt0.K(moduleProvider)));
        this.C = new fe1(adsModule);
        // D gathers fourteen inputs, including z, i, B, C and s, so those must be assigned first;
        // E, N, d0, o0 and H0 each wrap D together with wp2.b().
        this.D = bs3.c(new ow0(fr0.h0(parentComponent), wp2.b(), fr0.L(parentComponent), fr0.v0(parentComponent), this.z, this.i, bt0.v(moduleProvider), this.B, this.C, this.s, fr0.k0(parentComponent), bt0.L(moduleProvider), fr0.j0(parentComponent), bt0.K(moduleProvider)));
        this.E = new p21(this.D, wp2.b());
        // F and G are always read together: H, b0, C0 and N0 are each built from F, wp2.b() and G.
        this.F = bs3.c(new np1(fr0.h0(parentComponent), fr0.U(parentComponent), fr0.Q(parentComponent), this.z, this.i, fr0.X(parentComponent)));
        this.G = bs3.c(new xw1(fr0.h0(parentComponent), fr0.U(parentComponent), this.z, this.i, fr0.X(parentComponent), fr0.o0(parentComponent), bt0.s(moduleProvider)));
        this.H = bs3.c(new j31(this.F, wp2.b(), this.G));
        this.I = bs3.c(new c31(this.x, fr0.L(parentComponent)));
        this.J = bs3.c(new g31(this.x, fr0.L(parentComponent)));
        // K holds bt0.n and J; L combines K with i, and M wraps L with wp2.b() before entering set
        // R.
        final ns3 KSet = os3.b(1, 1);
        KSet.a(bt0.n(moduleProvider));
        KSet.b(this.J);
        this.K = KSet.c();
        this.L = bs3.c(new j71(this.K, this.i));
        this.M = new s11(this.L, wp2.b());
        this.N = new r21(this.D, wp2.b());
        this.O = bs3.c(new cx0(this.q, wp2.b(), this.m));
        // P is built once and reused by the Q, p0 and x0 wrappers, which land in sets R, r0 and
        // y0.
        this.P = bs3.c(new ve1(fr0.h0(parentComponent), this.s, this.i, fr0.A0(parentComponent), pe1.b()));
        this.Q = new vd1(adsModule, this.P);
        final ns3 RSet = os3.b(7, 3);
        RSet.b(bt0.I(moduleProvider));
        RSet.b(bt0.e(moduleProvider));
        RSet.a(bt0.F(moduleProvider));
        RSet.a(bt0.k(moduleProvider));
        RSet.b(this.H);
        RSet.b(this.I);
        RSet.b(this.M);
        RSet.b(this.N);
        RSet.a(this.O);
        RSet.b(this.Q);
        this.R = RSet.c();
        // S is both b()'s result and an input of T; T in turn feeds U, D0, I0 and X0 and supplies
        // the v31 that i() hands to d.g.
        this.S = bs3.c(new q51(this.R));
        this.T = bs3.c(new w31(this.S, this.i, fr0.v0(parentComponent), wp2.b()));
        this.U = new zd1(adsModule, this.T);
        this.V = new be1(adsModule, fr0.h0(parentComponent), bt0.t(moduleProvider));
        this.W = new sd1(adsModule);
        // X is read by Y here and by i(), which passes its ye1 value through od1.i into the zb1
        // list.
        this.X = bs3.c(new ze1(this.V, fr0.h0(parentComponent), fr0.w0(parentComponent), this.W, pe1.b()));
        this.Y = new ce1(adsModule, this.X, wp2.b());
        final ns3 ZSet = os3.b(5, 3);
        ZSet.b(bt0.H(moduleProvider));
        ZSet.a(bt0.B(moduleProvider));
        ZSet.a(bt0.l(moduleProvider));
        ZSet.b(bt0.M(moduleProvider));
        ZSet.b(this.y);
        ZSet.b(this.E);
        ZSet.a(this.U);
        ZSet.b(this.Y);
        this.Z = ZSet.c();
        this.a0 = bs3.c(new g61(this.Z));
        this.b0 = bs3.c(new i31(this.F, wp2.b(), this.G));
        this.c0 = bs3.c(new y21(this.x, fr0.L(this.g)));
        this.d0 = new o21(this.D, wp2.b());
        final ns3 e0Set = os3.b(5, 2);
        e0Set.b(bt0.G(this.h));
        e0Set.b(bt0.R(this.h));
        e0Set.a(bt0.E(this.h));
        e0Set.a(bt0.i(this.h));
        e0Set.b(this.b0);
        e0Set.b(this.c0);
        e0Set.b(this.d0);
        this.e0 = e0Set.c();
        // f0 over set e0 is what a() returns, and it is also the first value in f(), g() and f1.
        this.f0 = bs3.c(new v41(this.e0));
        this.g0 = bs3.c(new vc1(this.i, fr0.c0(this.g)));
        this.h0 = new n21(this.g0, wp2.b());
        final ns3 i0Set = os3.b(1, 1);
        i0Set.a(bt0.r(this.h));
        i0Set.b(this.h0);
        this.i0 = i0Set.c();
        this.j0 = bs3.c(new tc1(this.i0));
        this.k0 = bs3.c(new k31(this.x, fr0.L(this.g)));
        final ns3 l0Set = os3.b(1, 1);
        l0Set.a(bt0.o(this.h));
        l0Set.b(this.k0);
        this.l0 = l0Set.c();
        this.m0 = bs3.c(new pc1(this.l0));
        this.n0 = bs3.c(new m31(this.a, this.j));
        this.o0 = new s21(this.D, wp2.b());
        this.p0 = new wd1(adsModule, this.P);
        final bt0 currentModule = this.h;
        this.q0 = new ud1(adsModule, bt0.g(currentModule), fr0.A0(this.g), this.i, bt0.t(currentModule));
        final ns3 r0Set = os3.b(8, 3);
        r0Set.b(bt0.J(this.h));
        r0Set.b(bt0.f(this.h));
        r0Set.b(bt0.h(this.h));
        r0Set.a(bt0.D(this.h));
        r0Set.a(bt0.m(this.h));
        r0Set.a(bt0.O(this.h));
        r0Set.b(bt0.p(this.h));
        r0Set.b(this.n0);
        r0Set.b(this.o0);
        r0Set.b(this.p0);
        r0Set.b(this.q0);
        this.r0 = r0Set.c();
        this.s0 = bs3.c(new l61(this.r0));
        // t0 carries set Z's result into set y0 through u0, and i() casts its value to q11.
        this.t0 = bs3.c(new r11(this.a0));
        this.u0 = new f31(this.a, this.t0);
        this.v0 = bs3.c(new e31(this.x, fr0.L(this.g)));
        this.w0 = bs3.c(new hx0(this.q, wp2.b(), this.m));
        this.x0 = new xd1(adsModule, this.P);
        final ns3 y0Set = os3.b(3, 2);
        y0Set.a(bt0.P(this.h));
        y0Set.b(this.u0);
        y0Set.b(this.v0);
        y0Set.a(this.w0);
        y0Set.b(this.x0);
        this.y0 = y0Set.c();
        this.z0 = bs3.c(new g71(this.y0));
        final ns3 A0Set = os3.b(0, 1);
        A0Set.a(bt0.u(this.h));
        this.A0 = A0Set.c();
        this.B0 = bs3.c(new id1(this.A0));
        this.C0 = bs3.c(new h31(this.F, wp2.b(), this.G));
        this.D0 = new td1(adsModule, this.T);
        final ns3 E0Set = os3.b(1, 1);
        E0Set.b(this.C0);
        E0Set.a(this.D0);
        this.E0 = E0Set.c();
        this.F0 = bs3.c(new r91(this.E0));
        this.G0 = bs3.c(new b31(this.x, fr0.L(this.g)));
        this.H0 = new q21(this.D, wp2.b());
        this.I0 = new pd1(adsModule, this.T);
        this.J0 = bs3.c(new cs2(fr0.h0(this.g), bt0.K(this.h)));
        this.K0 = new qd1(adsModule, this.J0);
        final ns3 L0Set = os3.b(3, 2);
        L0Set.a(bt0.j(this.h));
        L0Set.b(this.G0);
        L0Set.b(this.H0);
        L0Set.a(this.I0);
        L0Set.b(this.K0);
        this.L0 = L0Set.c();
        this.M0 = new l51(this.L0);
        this.N0 = bs3.c(new a31(this.F, wp2.b(), this.G));
        // O0 holds only N0; P0 combines it with M0, which is built over L0 without bs3.c, and P0's
        // k51 value goes to f(), g() and i().
        final ns3 O0Set = os3.b(1, 0);
        O0Set.b(this.N0);
        this.O0 = O0Set.c();
        this.P0 = bs3.c(new m51(this.M0, this.O0, wp2.b(), fr0.v0(this.g)));
        // Q0 and R0 carry w into set T0, whose result U0 joins z0 in V0, the value that j()
        // returns.
        this.Q0 = bs3.c(new xe1(this.w));
        this.R0 = new de1(this.Q0);
        this.S0 = new rd1(adsModule, this.J0);
        final ns3 T0Set = os3.b(1, 1);
        T0Set.a(this.R0);
        T0Set.b(this.S0);
        this.T0 = T0Set.c();
        this.U0 = bs3.c(new ic1(this.T0));
        this.V0 = bs3.c(new ke1(this.z0, this.U0));
        this.W0 = bs3.c(new gx0(this.q, wp2.b(), this.m));
        this.X0 = new ae1(adsModule, this.T);
        final ns3 Y0Set = os3.b(0, 3);
        Y0Set.a(bt0.q(this.h));
        Y0Set.a(this.W0);
        Y0Set.a(this.X0);
        this.Y0 = Y0Set.c();
        // Z0 needs the Context provider, set Y0 and i, and it is one of f1's inputs.
        this.Z0 = bs3.c(new mc1(bt0.g(this.h), this.Y0, this.i));
        // a1 is built before b1 because b1 takes it; both are also passed to f1 separately.
        this.a1 = bs3.c(new s41(this.f, bt0.g(this.h), fr0.A0(this.g), this.i, fr0.u0(this.g)));
        this.b1 = bs3.c(new v21(this.e_4, bt0.g(this.h), this.a1));
        this.c1 = new ee1(adsModule, fr0.L(this.g));
        final ns3 d1Set = os3.b(1, 1);
        d1Set.a(bt0.Q(this.h));
        d1Set.b(this.c1);
        this.d1 = d1Set.c();
        this.e1 = bs3.c(new m91(this.d1));
        // f1 is assigned last because its seventeen inputs include f0, a0, z0, q, Z0, b1, a1, e1
        // and m0, so every one of them must already be set; k() returns its value.
        this.f1 = bs3.c(new ln1(this.f0, this.a0, bt0.y(this.h), this.z0, bt0.A(this.h), fr0.L(this.g), this.Z0, this.q, this.b1, this.a1, fr0.k0(this.g), this.e1, fr0.X(this.g), fr0.c0(this.g), fr0.Q(this.g), fr0.o0(this.g), this.m0));
    }
    
    @Override
    public final u41 a() {
        return (u41)this.f0.a();
    }
    
    @Override
    public final p51 b() {
        return (p51)this.S.a();
    }
    
    @Override
    public final w51 c() {
        return (w51)this.w.a();
    }
    
    @Override
    public final sc1 e() {
        return (sc1)this.j0.a();
    }
    
    /**
     * The ten values are read in a fixed order that matches d42's constructor; u91 comes directly
     * from bt0.A rather than from a field. g() passes the identical list to j42.
     */
    @Override
    public final d42 f() {
        return new d42((u41)this.f0.a(), (oc1)this.m0.a(), (p51)this.S.a(), (f61)this.a0.a(), (k61)this.s0.a(), (u91)bt0.A(this.h).a(), (f71)this.z0.a(), (hd1)this.B0.a(), (q91)this.F0.a(), (k51)this.P0.a());
    }
    
    @Override
    public final j42 g() {
        return new j42((u41)this.f0.a(), (oc1)this.m0.a(), (p51)this.S.a(), (f61)this.a0.a(), (k61)this.s0.a(), (u91)bt0.A(this.h).a(), (f71)this.z0.a(), (hd1)this.B0.a(), (q91)this.F0.a(), (k51)this.P0.a());
    }
    
    @Override
    public final f71 h() {
        return (f71)this.z0.a();
    }
    
    /**
     * Builds a v01 from values of c, the w and s0 values, bt0.w's config, a p41, x's value and a
     * two-item list. It then gathers a three-source zb1 and passes both, along with the t0, fr0.V
     * and P0 values, to ie1.b.
     */
    @Override
    public final kd1 i() {
        final qm2 clientInfo = this.c.c();
        ks3.b(clientInfo);
        final em2 clientData = this.c.a();
        ks3.b(clientData);
        final w51 signalSource = (w51)this.w.a();
        final k61 eventSource = (k61)this.s0.a();
        final oj2 moduleConfig = bt0.w(this.h).c();
        // c.a() is called again instead of reusing clientData, so p41 gets the result of a
        // separate call.
        final em2 signalData = this.c.a();
        ks3.b(signalData);
        final p41 signalCollector = new p41(signalData, this.c.d(), (jz1)bt0.z(this.h).a(), this.c.b());
        final h91 scheduler = (h91)this.x.a();
        // The number given to zzj equals the calls that follow: two here and three below. g takes
        // a whole collection, like the Set from d.g, while f takes a single item.
        final i33 signalListBuilder = zzfva.zzj(2);
        signalListBuilder.g(ab1.b(bt0.w(this.h)));
        signalListBuilder.f(bt0.x(this.h));
        final v01 requestLoader = new v01(clientInfo, clientData, signalSource, eventSource, moduleConfig, signalCollector, scheduler, p61.c(signalListBuilder.h()));
        final Context context = (Context)bt0.g(this.h).a();
        final zn0 adConfig = this.d.c();
        // Order is the Set from d.g over T's value, then X's ye1 through od1.i, then J0's bs2
        // through od1.h.
        final i33 listenerListBuilder = zzfva.zzj(3);
        final Set set = this.d.g((v31)this.T.a());
        ks3.b(set);
        listenerListBuilder.g(set);
        listenerListBuilder.f(od1.i((ye1)this.X.a()));
        listenerListBuilder.f(od1.h((bs2)this.J0.a()));
        final zb1 listeners = new zb1(listenerListBuilder.h());
        final te1 settings = this.d.e();
        ks3.b(settings);
        return ie1.b(requestLoader, context, adConfig, listeners, settings, (q11)this.t0.a(), (bw2)fr0.V(this.g).a(), (k51)this.P0.a());
    }
    
    @Override
    public final je1 j() {
        return (je1)this.V0.a();
    }
    
    @Override
    public final jn1 k() {
        return (jn1)this.f1.a();
    }
}
