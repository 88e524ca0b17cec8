/*
 * Assembles, in one constructor, a large graph of provider objects from a parent component and a
 * set of module objects, then hands parts of that graph to other code. The constructor builds each
 * qs3 field from constructor arguments, from values read off the parent through static fr0
 * methods, and from fields it has already set, so data flows strictly from top to bottom. Several
 * fields also gather earlier providers into sized sets and keyed maps. Once built, the graph is
 * read through the overriding methods, which call a() on selected providers and cast the result,
 * and through static accessors that return a field of a given instance. Two overrides create child
 * objects that receive the parent and this instance.
 */
package e.f.b.c.h.a;

import com.google.android.gms.internal.ads.zzfhj;

import java.util.Set;

// Provider graph for this component; fields are assigned in dependency order.
public final class cs0 extends qz0 {
    /**
     * Its initializer sets it before the constructor body runs, so the body can pass it to ds3.b
     * at q1 and the two child-creating overrides can hand it on; it holds this same instance for
     * the object's whole life.
     */
    public final cs0 selfRef = this;
    /**
     * The parent component is kept after construction because a and b pass it to each child they
     * create; construction itself reads the appComponent parameter directly.
     */
    public final fr0 d;
    /**
     * Along with d, these three are the only constructor arguments stored as fields; besides the
     * constructor, only the static accessors K, J and M read them.
     */
    public final oa1 a;
    public final i41 b;
    public final cf1 c;
    /**
     * Each qs3 field is final and assigned once, in the constructor; to learn what a field holds,
     * read its assignment and the fields it is built from.
     */
    public final qs3 f;
    public final qs3 g;
    public final qs3 h;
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
    public final qs3 g1;
    public final qs3 h1;
    public final qs3 i1;
    public final qs3 j1;
    public final qs3 k1;
    public final qs3 l1;
    public final qs3 m1;
    public final qs3 n1;
    public final qs3 o1;
    public final qs3 p1;
    public final qs3 q1;
    public final qs3 r1;
    public final qs3 s1;
    public final qs3 t1;
    public final qs3 u1;
    public final qs3 v1;
    public final qs3 w1;
    public final qs3 x1;
    public final qs3 y1;
    public final qs3 z1;
    public final qs3 A1;
    public final qs3 B1;
    public final qs3 C1;
    public final qs3 D1;
    public final qs3 E1;
    public final qs3 F1;
    public final qs3 G1;
    public final qs3 H1;
    public final qs3 I1;
    public final qs3 J1;
    public final qs3 K1;
    public final qs3 L1;
    public final qs3 M1;
    public final qs3 N1;
    public final qs3 O1;
    public final qs3 P1;
    public final qs3 Q1;
    public final qs3 R1;
    public final qs3 S1;
    public final qs3 T1;
    public final qs3 U1;
    public final qs3 V1;
    public final qs3 W1;
    public final qs3 X1;
    public final qs3 Y1;
    public final qs3 Z1;
    public final qs3 a2;
    public final qs3 b2;
    public final qs3 c2;
    public final qs3 d2;
    public final qs3 e2;
    public final qs3 f2;
    public final qs3 g2;
    public final qs3 h2;
    public final qs3 i2;
    public final qs3 j2;
    public final qs3 k2;
    public final qs3 l2;
    public final qs3 m2;
    public final qs3 n2;
    public final qs3 o2;
    public final qs3 p2;
    public final qs3 q2;
    public final qs3 r2;
    public final qs3 s2;
    public final qs3 t2;
    public final qs3 u2;
    public final qs3 v2;
    public final qs3 w2;
    public final qs3 x2;
    public final qs3 y2;
    public final qs3 z2;
    public final qs3 A2;
    public final qs3 B2;
    public final qs3 C2;
    public final qs3 D2;
    public final qs3 E2;
    public final qs3 F2;
    public final qs3 G2;
    public final qs3 H2;
    public final qs3 I2;
    public final qs3 J2;
    public final qs3 K2;
    public final qs3 L2;
    public final qs3 M2;
    public final qs3 N2;
    public final qs3 O2;
    public final qs3 P2;
    public final qs3 Q2;
    public final qs3 R2;
    public final qs3 S2;
    public final qs3 T2;
    public final qs3 U2;
    public final qs3 V2;
    public final qs3 W2;
    public final qs3 X2;
    public final qs3 Y2;
    public final qs3 Z2;
    public final qs3 a3;
    public final qs3 b3;
    public final qs3 c3;
    public final qs3 d3;
    public final qs3 e3;
    public final qs3 f3;

    /**
     * Each parameter is known only by what it feeds below; for example, timeProviderModule is used
     * only to build k and uuidModule only to build E0. Java requires every blank final to be
     * definitely assigned before it is read, so each line may use only fields assigned above it,
     * and moving a line above one of its inputs stops compilation.
     */
    public cs0(fr0 appComponent, py0 networkModule, cf1 clockModule, d21 mainModule, co2 loaderModule, p31 dynamicModule, sq1 ioModule, oa1 configModule, i41 networkModule2, v42 flowModule, n01 cpuModule, qm2 threadModule, xj2 timeProviderModule, wi2 uuidModule, bs0 clickModule) {
        this.d = appComponent;
        this.a = configModule;
        this.b = networkModule2;
        this.c = clockModule;
        // f reads two values off the parent and is consumed by g here and later by e0, so it must
        // stay ahead of both.
        this.f = bs3.c(new fo2(fr0.h0(appComponent), fr0.b0(appComponent)));
        this.g = new do2(loaderModule, f);
        this.h = new bu1(fr0.h0(appComponent));
        // i takes no inputs and is shared by j, r, G0 and R0; accessor F also returns it.
        this.i = bs3.c(eu1.b());
        this.j = bs3.c(new go1(fr0.h0(appComponent), h, fr0.A0(appComponent), vz0.b(), i));
        // k wraps the timeProviderModule argument itself rather than something built from it; l
        // and p0 both read it.
        this.k = ds3.c(timeProviderModule);
        this.l = bs3.c(new yo1(j, k));
        this.m = bs3.c(new io1(l, wp2.b()));
        // n is a widely shared input, reaching p, x, b0, e0, X0 and many others below; it must
        // precede p, its first user.
        this.n = new n41(networkModule2);
        this.o = bs3.c(zt1.b());
        // p feeds q here and later F, e0 and X0, so a change to its inputs reaches all of them.
        this.p = bs3.c(new aq1(fr0.R(appComponent), fr0.b0(appComponent), n, o, xz0.b()));
        this.q = bs3.c(new qp1(p, fr0.R(appComponent)));
        this.r = bs3.c(new fu1(i));
        this.s = bs3.c(new zw1(r, fr0.o0(appComponent), fr0.b0(appComponent)));
        this.t = bs3.c(new sp1(q, wp2.b(), s));
        this.u = bs3.c(new dr1(fr0.S(appComponent), fr0.H(appComponent)));
        // v, J, h2, r2, u2, y2, C2, M2 and U2 are all built from ioModule, u and wp2.b(); only the
        // wrapping class differs.
        this.v = new uq1(ioModule, u, wp2.b());
        this.w = new va1(configModule);
        this.x = bs3.c(new ts1(fr0.l0(appComponent), n));
        this.y = new qs1(x, wp2.b());
        this.z = bs3.c(po1.b());
        this.A = bs3.c(ro1.b());
        // Every map builder here is sized to exactly the entries it then receives: 2 here, then 1,
        // 8 and 7 below, and 1 for the js3 builder. Keep the two in step when editing.
        fs3 signalsMapBuilder = gs3.c(2);
        signalsMapBuilder.b(zzfhj.SIGNALS, z);
        signalsMapBuilder.b(zzfhj.RENDERER, A);
        this.B = signalsMapBuilder.c();
        // C pairs j with the enum-keyed map B. D wraps C with wp2.b() and then becomes one of the
        // a() entries of the set Q.
        this.C = new lp1(j, B);
        this.D = bs3.c(new so1(wp2.b(), C));
        // os3.b takes two counts: the first equals the number of b() calls that follow and the
        // second the number of a() calls. This builder gets two b() entries and none through a().
        ns3 commandSetBuilder = os3.b(2, 0);
        commandSetBuilder.b(wp1.b());
        commandSetBuilder.b(yp1.b());
        this.E = commandSetBuilder.c();
        this.F = bs3.c(new iq1(p, E, fr0.g0(appComponent)));
        ns3 signalRouterSetBuilder = os3.b(1, 0);
        signalRouterSetBuilder.b(dx1.b());
        this.G = signalRouterSetBuilder.c();
        this.H = bs3.c(new gx1(G, r));
        this.I = bs3.c(new up1(F, wp2.b(), H));
        this.J = new br1(ioModule, u, wp2.b());
        this.K = bs3.c(vx1.b());
        this.L = new lx1(fr0.h0(appComponent));
        this.M = new px1(L, fr0.Y(appComponent));
        this.N = new yx1(M, fr0.E(appComponent));
        this.O = new gy1(K, N);
        this.P = bs3.c(new jx1(O, wp2.b()));
        ns3 rendererSetBuilder = os3.b(2, 2);
        rendererSetBuilder.a(D);
        rendererSetBuilder.b(I);
        rendererSetBuilder.a(J);
        rendererSetBuilder.b(P);
        this.Q = rendererSetBuilder.c();
        this.R = new er2(Q);
        this.S = bs3.c(new dr2(wp2.b(), fr0.v0(appComponent), R));
        // T is built from networkModule2 and a parent value. It is then read by U, V, W, a0, j0,
        // C0, J0, a1, p1, r1, w1, x1, y1, M1, Y1 and others, and accessor n returns it.
        this.T = bs3.c(new j41(networkModule2, fr0.h0(appComponent)));
        this.U = new vt1(T);
        this.V = bs3.c(new au1(T, U));
        this.W = bs3.c(new tt1(S, T));
        this.X = new qy0(networkModule);
        this.Y = new s72(fr0.n0(appComponent), wp2.b(), fr0.h0(appComponent), n, X);
        // Z holds one entry and is given to three providers, a0, h0 and k0, so all three see the
        // same set.
        ns3 defaultSetBuilder = os3.b(1, 0);
        defaultSetBuilder.b(xz0.b());
        this.Z = defaultSetBuilder.c();
        this.a0 = new ab2(wp2.b(), X, T, Z);
        this.b0 = bs3.c(new k21(fr0.g0(appComponent), fr0.b0(appComponent), n));
        this.c0 = bs3.c(new m21(fr0.g0(appComponent), b0));
        this.d0 = new l41(networkModule2, c0);
        this.e0 = new l92(d0, fr0.z0(appComponent), c0, f, n, p);
        this.f0 = new i82(fr0.K(appComponent), n, fr0.h0(appComponent), fr0.e0(appComponent));
        this.g0 = new v72(fr0.g0(appComponent), n);
        this.h0 = new yb2(wp2.b(), fr0.h0(appComponent), Z);
        this.i0 = new t82(wp2.b(), fr0.T(appComponent), fr0.F(appComponent), fr0.G(appComponent));
        this.j0 = new oa2(T, wp2.b());
        this.k0 = new l82(Z);
        this.l0 = new k41(networkModule2);
        this.m0 = new hc2(wp2.b(), l0);
        this.n0 = new ka2(fr0.h0(appComponent), wp2.b());
        this.o0 = new dc2(U, V);
        this.p0 = new ld2(k);
        this.q0 = new x82(wp2.b(), n, fr0.A0(appComponent), fr0.b0(appComponent));
        this.r0 = new p92(wp2.b(), fr0.h0(appComponent));
        this.s0 = bs3.c(new st1(fr0.k0(appComponent), fr0.h0(appComponent), wp2.b()));
        this.t0 = new e82(s0, wp2.b());
        this.u0 = new id2(wp2.b(), fr0.h0(appComponent), fr0.A0(appComponent));
        this.v0 = new de2(wp2.b(), fr0.h0(appComponent));
        this.w0 = new jb2(wp2.b());
        this.x0 = new ed2(fr0.w0(appComponent), wp2.b(), fr0.h0(appComponent));
        this.y0 = new sa2(wp2.b());
        this.z0 = new nb2(wp2.b(), fr0.r0(appComponent));
        this.A0 = new c92(wp2.b(), fr0.e0(appComponent));
        this.B0 = bs3.c(new g52(fr0.T(appComponent)));
        this.C0 = new sc2(wp2.b(), fr0.v0(appComponent), xz0.b(), fr0.C0(appComponent), T, n, B0, fr0.T(appComponent));
        this.D0 = new pd2(wp2.b(), fr0.h0(appComponent));
        this.E0 = ds3.c(uuidModule);
        this.F0 = new w92(E0);
        this.G0 = new kc2(i, o);
        this.H0 = new ca2(wp2.b(), fr0.N(appComponent), n, xz0.b());
        this.I0 = new fb2(wp2.b(), fr0.l0(appComponent));
        this.J0 = new zc2(wp2.b(), fr0.v0(appComponent), xz0.b(), T, n, fr0.H(appComponent));
        this.K0 = new wa2(wp2.b(), n);
        this.L0 = new i92(fr0.h0(appComponent), fr0.e0(appComponent), fr0.v0(appComponent), wp2.b());
        this.M0 = new a82(wp2.b(), n, fr0.P(appComponent));
        this.N0 = new n72(fr0.h0(appComponent));
        // Thirty-six b() calls follow and none through a(), matching the counts. Thirty-four of
        // them are fields built above, and two, K and J, are taken straight from the parent. l0,
        // s0, B0 and E0 are not added themselves; they enter only through m0, t0, C0 and F0.
        ns3 allSourcesBuilder = os3.b(36, 0);
        allSourcesBuilder.b(Y);
        allSourcesBuilder.b(a0);
        allSourcesBuilder.b(e0);
        allSourcesBuilder.b(f0);
        allSourcesBuilder.b(g0);
        allSourcesBuilder.b(h0);
        allSourcesBuilder.b(i0);
        allSourcesBuilder.b(j0);
        allSourcesBuilder.b(k0);
        allSourcesBuilder.b(m0);
        allSourcesBuilder.b(n0);
        allSourcesBuilder.b(o0);
        allSourcesBuilder.b(p0);
        allSourcesBuilder.b(q0);
        allSourcesBuilder.b(r0);
        allSourcesBuilder.b(t0);
        allSourcesBuilder.b(u0);
        allSourcesBuilder.b(fr0.K(appComponent));
        allSourcesBuilder.b(v0);
        allSourcesBuilder.b(fr0.J(appComponent));
        allSourcesBuilder.b(w0);
        allSourcesBuilder.b(x0);
        allSourcesBuilder.b(y0);
        allSourcesBuilder.b(z0);
        allSourcesBuilder.b(A0);
        allSourcesBuilder.b(C0);
        allSourcesBuilder.b(D0);
        allSourcesBuilder.b(F0);
        allSourcesBuilder.b(G0);
        allSourcesBuilder.b(H0);
        allSourcesBuilder.b(I0);
        allSourcesBuilder.b(J0);
        allSourcesBuilder.b(K0);
        allSourcesBuilder.b(L0);
        allSourcesBuilder.b(M0);
        allSourcesBuilder.b(N0);
        this.O0 = allSourcesBuilder.c();
        // P0 is shared by Q0, X0, u1, P1 and a2; the override f and accessor a0 both read it.
        this.P0 = bs3.c(new rs2(fr0.i0(appComponent)));
        // Q0 joins the 36-entry set O0 with P0. R0 then folds Q0 in with S, T, U, V, W, h and i,
        // and R0 reaches both S0 and q2.
        this.Q0 = new vd2(fr0.h0(appComponent), wp2.b(), O0, P0, fr0.Q(appComponent));
        this.R0 = new d41(S, fr0.A0(appComponent), U, h, xt1.b(), V, W, fr0.E(appComponent), i, Q0);
        // S0 feeds T0, and T0 feeds U0 here and K2 later through ix1. T0 therefore serves both the
        // module set V0, by way of U0, and accessor A, which returns K2.
        this.S0 = new dy1(fr0.h0(appComponent), R0, K, M, fr0.E(appComponent));
        this.T0 = bs3.c(new rx1(S0, fr0.E(appComponent)));
        this.U0 = bs3.c(new hx1(T0, wp2.b()));
        // Five b() entries (g, m, t, y, U0) and two a() entries (v, w) match the counts 5 and 2.
        // W0, built from this set, is what the override e reads, and it also feeds z1 and P1.
        ns3 moduleSetBuilder = os3.b(5, 2);
        moduleSetBuilder.b(g);
        moduleSetBuilder.b(m);
        moduleSetBuilder.b(t);
        moduleSetBuilder.a(v);
        moduleSetBuilder.a(w);
        moduleSetBuilder.b(y);
        moduleSetBuilder.b(U0);
        this.V0 = moduleSetBuilder.c();
        this.W0 = bs3.c(new pa1(configModule, V0));
        this.X0 = new tu1(fr0.H(appComponent), fr0.h0(appComponent), fr0.A0(appComponent), n, wp2.b(), xz0.b(), P0, p);
        this.Y0 = new zv0(fr0.I(appComponent));
        // This one-entry map, keyed by the string shown, is kept apart from the eight-entry map
        // i1; j1 takes the two as separate arguments.
        fs3 npaMapBuilder = gs3.c(1);
        npaMapBuilder.b("setAppMeasurementNPA", Y0);
        this.Z0 = npaMapBuilder.c();
        this.a1 = new bw0(T);
        this.b1 = new xv0(fr0.r0(appComponent));
        // Of the eight settings entries, only c1 is wrapped by bs3.c; the other seven are passed
        // as built.
        this.c1 = bs3.c(new mv0(fr0.E(appComponent)));
        this.d1 = new ov0(fr0.E(appComponent));
        this.e1 = new vv0(fr0.h0(appComponent));
        this.f1 = new rv0(fr0.l0(appComponent));
        this.g1 = new dw0(fr0.l0(appComponent));
        this.h1 = new tv0(fr0.l0(appComponent));
        fs3 settingsMapBuilder = gs3.c(8);
        settingsMapBuilder.b("setCookie", a1);
        settingsMapBuilder.b("setRenderInBrowser", b1);
        settingsMapBuilder.b("contentUrlOptedOutSetting", c1);
        settingsMapBuilder.b("contentVerticalOptedOutSetting", d1);
        settingsMapBuilder.b("setAppMeasurementConsentConfig", e1);
        settingsMapBuilder.b("setInspectorGesture", f1);
        settingsMapBuilder.b("setTestMode", g1);
        settingsMapBuilder.b("setPolicyViolations", h1);
        this.i1 = settingsMapBuilder.c();
        this.j1 = new iv0(Z0, i1);
        // m1 combines configModule with k1 and l1. l1 is also passed to P1 and q2, and accessor P
        // returns it.
        this.k1 = new v22(fr0.U(appComponent), fr0.M(appComponent), fr0.Q(appComponent), fr0.o0(appComponent));
        this.l1 = bs3.c(lz1.b());
        this.m1 = bs3.c(new mb1(configModule, fr0.g0(appComponent), k1, l1, fr0.c0(appComponent)));
        this.n1 = new m41(networkModule2);
        this.o1 = bs3.c(um2.b());
        this.p1 = bs3.c(new ft2(m1, fr0.A0(appComponent), d0, fr0.z0(appComponent), T, n1, o1, fr0.g0(appComponent), fr0.k0(appComponent)));
        // q1 wraps this very instance, which is why selfRef must be set before the body runs. r1,
        // y1, z1, I1 and M1 receive it, which gives them a route back to the component.
        this.q1 = ds3.b(selfRef);
        this.r1 = new r02(T, q1);
        this.s1 = new b42(B0);
        this.t1 = new yz0(S, fr0.n0(appComponent), r1, s1);
        this.u1 = bs3.c(new gx(fr0.h0(appComponent), fr0.v0(appComponent), fr0.j0(appComponent), P0));
        this.v1 = new q01(cpuModule);
        ru0 ruValue = qu0.a();
        this.w1 = bs3.c(new mn1(ruValue, T, fr0.k0(appComponent), u1, fr0.A0(appComponent), fr0.d0(appComponent), j, v1));
        this.x1 = bs3.c(new s31(T, fr0.A0(appComponent), n));
        // y1 is shared: z1 wraps it, A1 takes both z1 and y1, and the renderer map lists z1 and A1
        // under separate keys.
        this.y1 = new h02(q1, T, fr0.L(appComponent), w1, n, x1);
        this.z1 = new b12(q1, y1, W0, fr0.v0(appComponent), wp2.b());
        this.A1 = new rz0(n, z1, y1);
        this.B1 = new zz0(n);
        this.C1 = new o41(networkModule2);
        this.D1 = new y42(flowModule);
        this.E1 = new ib1(configModule);
        this.F1 = new ef1(clockModule);
        this.G1 = bs3.c(new p01(cpuModule));
        // H1 draws one provider from each of several modules (C1, D1, E1, F1, v1, G1) plus X. v1
        // is also read by w1, and accessor E returns it.
        this.H1 = new n22(fr0.H(appComponent), C1, D1, E1, F1, v1, X, G1);
        this.I1 = new l02(T, q1, fr0.L(appComponent));
        this.J1 = new i42(S, fr0.n0(appComponent), fr0.p0(appComponent), I1);
        // K1 combines B1, H1 and J1, while H1 and J1 are also registered on their own in the
        // renderer map, so the same provider objects are reachable by more than one key.
        this.K1 = new sz0(B1, H1, J1);
        this.L1 = new w42(flowModule);
        this.M1 = new q42(T, q1, S, fr0.n0(appComponent), L1);
        // Seven string keys are paired with seven providers built above. O1 wraps the resulting
        // map and is what the override c reads.
        fs3 rendererMapBuilder = gs3.c(7);
        rendererMapBuilder.b("RtbRendererBanner", t1);
        rendererMapBuilder.b("FirstPartyRendererBanner", A1);
        rendererMapBuilder.b("RecursiveRendererSwitcher", K1);
        rendererMapBuilder.b("ThirdPartyRendererBanner", J1);
        rendererMapBuilder.b("FirstPartyDelayBannerRenderer", z1);
        rendererMapBuilder.b("CustomRenderer", M1);
        rendererMapBuilder.b("RecursiveRendererBanner", H1);
        this.N1 = rendererMapBuilder.c();
        this.O1 = bs3.c(new a11(N1));
        this.P1 = new z22(fr0.h0(appComponent), S, m1, W0, p1, fr0.c0(appComponent), O1, wp2.b(), fr0.v0(appComponent), l1, P0);
        this.Q1 = new j21(mainModule, c0);
        this.R1 = bs3.c(new ko1(l, wp2.b()));
        ns3 listenerSetBuilder = os3.b(2, 0);
        listenerSetBuilder.b(Q1);
        listenerSetBuilder.b(R1);
        this.S1 = listenerSetBuilder.c();
        this.T1 = bs3.c(new ha1(S1));
        // U1 wraps a null argument instead of a module; it reaches q2 as one of q2's twelve
        // inputs.
        this.U1 = ds3.c(null);
        this.V1 = new ev1(fr0.h0(appComponent));
        this.W1 = new ow1(fr0.h0(appComponent), fr0.L(appComponent), wp2.b(), vq0.a(), fr0.y0(appComponent), fr0.m0(appComponent), fr0.f0(appComponent), sq0.a(), fr0.i0(appComponent));
        this.X1 = new xv1(wp2.b(), V1, W1);
        this.Y1 = new cu1(T);
        this.Z1 = new nt1(aq2.b(), wp2.b(), Y1, W1);
        this.a2 = new nu1(fr0.h0(appComponent), n, Z1, wp2.b(), fr0.v0(appComponent), K, P0);
        // Unlike the other maps, this single-entry map is built with js3 rather than gs3. b2 goes
        // to p2 and from there into q2.
        is3 networkMapBuilder = js3.c(1);
        networkMapBuilder.b("Network", a2);
        this.b2 = networkMapBuilder.c();
        this.c2 = new i21(mainModule, c0);
        this.d2 = bs3.c(new mo1(l, wp2.b()));
        this.e2 = bs3.c(new o31(fr0.h0(appComponent), n, fr0.A0(appComponent), fr0.E(appComponent), fr0.F(appComponent), fr0.i0(appComponent)));
        this.f2 = bs3.c(new q31(dynamicModule, e2));
        this.g2 = bs3.c(new rp1(q, wp2.b(), s));
        this.h2 = new xq1(ioModule, u, wp2.b());
        this.i2 = new fb1(configModule);
        this.j2 = new ps1(x, wp2.b());
        this.k2 = new gv1(fr0.h0(appComponent), fr0.w0(appComponent));
        this.l2 = bs3.c(new ut1(k2, wp2.b()));
        this.m2 = bs3.c(new o01(cpuModule));
        // The counts of 7 and 2 match the calls: b() gets c2, d2, f2, g2, j2, l2 and m2, and a()
        // gets h2 and i2. c2 and d2 are built from the same inputs as Q1 and R1 above, mainModule
        // with c0 and l with wp2.b(), but through different classes.
        ns3 interceptorSetBuilder = os3.b(7, 2);
        interceptorSetBuilder.b(c2);
        interceptorSetBuilder.b(d2);
        interceptorSetBuilder.b(f2);
        interceptorSetBuilder.b(g2);
        interceptorSetBuilder.a(h2);
        interceptorSetBuilder.a(i2);
        interceptorSetBuilder.b(j2);
        interceptorSetBuilder.b(l2);
        interceptorSetBuilder.b(m2);
        this.n2 = interceptorSetBuilder.c();
        this.o2 = new t71(n2);
        this.p2 = new kv1(b2, wp2.b(), o2);
        // Of the fields the overrides read, q2 is assembled last and draws on most of the graph.
        // The override d returns what its a() yields.
        this.q2 = bs3.c(new c21(X0, n, S, j1, P1, T1, U1, X1, R0, wp2.b(), p2, l1));
        // From here on, many fields are single-module providers that are read only by static
        // accessors, such as S for r2 and c0 for s2.
        this.r2 = new vq1(ioModule, u, wp2.b());
        this.s2 = new qa1(configModule);
        this.t2 = new f21(mainModule, c0);
        this.u2 = new tq1(ioModule, u, wp2.b());
        this.v2 = new ya1(configModule);
        this.w2 = new e21(mainModule, c0);
        this.x2 = bs3.c(new ho1(l, wp2.b()));
        this.y2 = new zq1(ioModule, u, wp2.b());
        this.z2 = new ua1(configModule);
        this.A2 = new g21(mainModule, c0);
        this.B2 = bs3.c(new jo1(l, wp2.b()));
        this.C2 = new ar1(ioModule, u, wp2.b());
        this.D2 = new xa1(configModule);
        this.E2 = new db1(configModule);
        this.F2 = new kb1(configModule);
        this.G2 = new hb1(configModule);
        this.H2 = bs3.c(new h21(mainModule, c0));
        this.I2 = bs3.c(new lo1(l, wp2.b()));
        this.J2 = bs3.c(new tp1(q, wp2.b(), s));
        this.K2 = bs3.c(new ix1(T0, wp2.b()));
        this.L2 = new cb1(configModule);
        this.M2 = new yq1(ioModule, u, wp2.b());
        this.N2 = new gb1(configModule);
        // This set has only a() entries: the counts 0 and 2 match M2 and N2, and P2 wraps the set
        // for accessor Q. The tail set below follows the same pattern with one entry, b3, wrapped
        // by d3 for accessor O.
        ns3 serviceSetBuilder = os3.b(0, 2);
        serviceSetBuilder.a(M2);
        serviceSetBuilder.a(N2);
        this.O2 = serviceSetBuilder.c();
        this.P2 = bs3.c(new v91(O2));
        this.Q2 = new sa1(configModule);
        this.R2 = new nb1(configModule);
        this.S2 = new wa1(configModule);
        this.T2 = new df1(clockModule);
        this.U2 = new wq1(ioModule, u, wp2.b());
        this.V2 = new za1(configModule);
        this.W2 = new ra1(configModule);
        this.X2 = new lb1(configModule);
        this.Y2 = new ab1(configModule);
        this.Z2 = new os1(x, wp2.b());
        this.a3 = new ff1(clockModule);
        this.b3 = new bb1(configModule);
        ns3 tailSetBuilder = os3.b(0, 1);
        tailSetBuilder.a(b3);
        this.c3 = tailSetBuilder.c();
        this.d3 = bs3.c(new t61(c3));
        this.e3 = new jb1(configModule);
        this.f3 = new ta1(configModule);
    }

    /**
     * Builds a new jc1 on each call from the current x.a(), cast to ns1, and the static pi0.a. The
     * cast throws ClassCastException if x yields any other type. pi0.a passes through ks3.b before
     * use.
     */
    public static jc1 L(cs0 component) {
        ns1 source = (ns1) component.x.a();
        x63 instance = pi0.a;
        ks3.b(instance);
        return new jc1(source, instance);
    }

    /**
     * Has the same shape as L but reads u, the provider shared by the ioModule-based fields. It
     * returns what sq1.d builds from that value and pi0.a, after passing that result through ks3.b
     * as well.
     */
    public static Set N(cs0 component) {
        cr1 source = (cr1) component.u.a();
        x63 instance = pi0.a;
        ks3.b(instance);
        Set set = sq1.d(source, instance);
        ks3.b(set);
        return set;
    }

    /**
     * Each call creates a new yr0 that carries the parent d, this component and both arguments;
     * the trailing null fills its last parameter.
     */
    @Override
    public final uy0 a(l11 requestModule, az0 componentModule) {
        return new yr0(d, selfRef, requestModule, componentModule, null);
    }

    @Override
    public final d01 b(l11 requestModule, e01 componentModule) {
        // Works like a, but builds a ks0 from an e01 argument.
        return new ks0(d, selfRef, requestModule, componentModule, null);
    }

    /**
     * Calls a() on O1, the wrapper of the renderer map, and casts the result to z01 on every call.
     */
    @Override
    public final z01 c() {
        return (z01) O1.a();
    }

    @Override
    public final b21 d() {
        // Reads q2, the provider assembled from most of the graph, and casts the result to b21.
        return (b21) q2.a();
    }

    @Override
    public final z41 e() {
        // Reads W0, which is built on the five-plus-two module set V0.
        return (z41) W0.a();
    }

    @Override
    public final qs2 f() {
        return (qs2) P0.a();
    }

    /**
     * The static accessors hand a chosen field to callers that hold a component. An accessor's
     * name does not match its field: A returns K2, n returns T and a0 returns P0, so check the
     * body before using one.
     */
    public static qs3 A(cs0 component) {
        return component.K2;
    }

    public static qs3 B(cs0 component) {
        return component.e3;
    }

    public static qs3 C(cs0 component) {
        return component.F2;
    }

    public static qs3 D(cs0 component) {
        return component.X2;
    }

    public static qs3 E(cs0 component) {
        return component.v1;
    }

    public static qs3 F(cs0 component) {
        return component.i;
    }

    public static qs3 G(cs0 component) {
        return component.n;
    }

    public static qs3 H(cs0 component) {
        return component.R2;
    }

    public static qs3 I(cs0 component) {
        return component.p1;
    }

    /**
     * J, K and M return the stored modules b, a and c rather than qs3 providers.
     */
    public static i41 J(cs0 component) {
        return component.b;
    }

    public static oa1 K(cs0 component) {
        return component.a;
    }

    public static cf1 M(cs0 component) {
        return component.c;
    }

    public static qs3 O(cs0 component) {
        return component.d3;
    }

    public static qs3 P(cs0 component) {
        return component.l1;
    }

    public static qs3 Q(cs0 component) {
        return component.P2;
    }

    public static qs3 R(cs0 component) {
        return component.u2;
    }

    public static qs3 S(cs0 component) {
        return component.r2;
    }

    public static qs3 T(cs0 component) {
        return component.U2;
    }

    public static qs3 U(cs0 component) {
        return component.y2;
    }

    public static qs3 V(cs0 component) {
        return component.C2;
    }

    public static qs3 W(cs0 component) {
        return component.w2;
    }

    public static qs3 X(cs0 component) {
        return component.t2;
    }

    public static qs3 Y(cs0 component) {
        return component.A2;
    }

    public static qs3 Z(cs0 component) {
        return component.H2;
    }

    public static qs3 a0(cs0 component) {
        return component.P0;
    }

    public static qs3 b0(cs0 component) {
        return component.u1;
    }

    public static qs3 c0(cs0 component) {
        return component.s2;
    }

    public static qs3 g(cs0 component) {
        return component.W2;
    }

    public static qs3 h(cs0 component) {
        return component.Z2;
    }

    public static qs3 i(cs0 component) {
        return component.Q2;
    }

    public static qs3 j(cs0 component) {
        return component.f3;
    }

    public static qs3 k(cs0 component) {
        return component.x2;
    }

    public static qs3 l(cs0 component) {
        return component.B2;
    }

    public static qs3 m(cs0 component) {
        return component.I2;
    }

    public static qs3 n(cs0 component) {
        return component.T;
    }

    public static qs3 o(cs0 component) {
        return component.J2;
    }

    public static qs3 p(cs0 component) {
        return component.z2;
    }

    public static qs3 q(cs0 component) {
        return component.S2;
    }

    public static qs3 r(cs0 component) {
        return component.D2;
    }

    public static qs3 s(cs0 component) {
        return component.v2;
    }

    public static qs3 t(cs0 component) {
        return component.V2;
    }

    public static qs3 u(cs0 component) {
        return component.Y2;
    }

    public static qs3 v(cs0 component) {
        return component.L2;
    }

    public static qs3 w(cs0 component) {
        return component.E2;
    }

    public static qs3 x(cs0 component) {
        return component.G2;
    }

    public static qs3 y(cs0 component) {
        return component.T2;
    }

    /**
     * z returns a3, one of three clockModule-based providers along with F1 and T2; accessor y
     * returns T2.
     */
    public static qs3 z(cs0 component) {
        return component.a3;
    }
}
