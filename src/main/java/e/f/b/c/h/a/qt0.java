/*
 * Wires up a fixed graph of qs3 objects once, in the constructor, and then hands them out. Each
 * field is built from the constructor's arguments, from static fr0 accessors applied to appModule,
 * or from fields assigned on earlier lines, so the statement order is also the dependency order. A
 * field read through this.x before it is assigned would be passed on as null. Some entries are
 * wrapped with bs3.c or ds3, and groups are collected into keyed maps (gs3, js3) and counted sets
 * (os3) that are passed on as one argument. All fields are final. The overridden methods either
 * call a() on a field and cast the result, or read config and context directly. The static
 * accessors return single fields for a given component.
 */
package e.f.b.c.h.a;

import com.google.android.gms.internal.ads.zzfhj;

public final class qt0 extends tm1 {
  /**
   * Refers to this instance. Field initializers run before the constructor body, so it is already
   * set when o1 wraps it and when e() passes it to lt0.
   */
  public final qt0 d = this;
  /**
   * Holds appModule. e() passes it to each new lt0, and the collector set reads two entries from
   * it through fr0.K and fr0.J.
   */
  public final fr0 c;
  /**
   * Holds the context argument. f() passes it to the static n41.c on every call.
   */
  public final i41 a;
  /**
   * Holds the config argument. d() delegates to its c(), D() returns it, and many single-argument
   * entries near the end of the constructor are built from it alone.
   */
  public final oa1 b;
  /**
   * Built from context alone, and one of the most widely read fields: f, i, j, l, k0, p0, s0, t0,
   * the renderer entries, R1 and V1 all take this same object, and z() exposes it.
   */
  public final qs3 e_4;
  public final qs3 f;
  /**
   * Built from fr0.i0 and wrapped with bs3.c. zzh() calls a() on it, R() returns it, and j, e1,
   * x1, G1 and R1 receive the same object.
   */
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

  /**
   * Assigns every final field exactly once. Any qs3 passed to a constructor here must have been
   * assigned on an earlier line, so reordering statements changes what each entry receives. fr0
   * accessors are always applied to appModule, or to c, which holds it.
   */
  public qt0(
      final fr0 appModule,
      final d21 adRendererModule,
      final co2 consentModule,
      final p31 platformModule,
      final sq1 securityModule,
      final oa1 config,
      final i41 context,
      final qm2 rendererModule,
      final xj2 schedulerModule,
      final wi2 serviceModule,
      final pt0 models) {
    // c has to be assigned before the collector set, which reads fr0.K and fr0.J through this.c
    // instead of through the parameter.
    this.c = appModule;
    this.a = context;
    this.b = config;
    this.e_4 = new n41(context);
    this.f = new xm1(this.e_4);
    this.g = bs3.c(new rs2(fr0.i0(appModule)));
    this.h = bs3.c(zt1.b());
    // i combines two fr0 values with e_4, h and f. Later, j, u, f0 and s0 read it, so it must come
    // before all of them.
    this.i = bs3.c(new aq1(fr0.R(appModule), fr0.b0(appModule), this.e_4, this.h, this.f));
    this.j =
        new tu1(
            fr0.H(appModule),
            fr0.h0(appModule),
            fr0.A0(appModule),
            this.e_4,
            wp2.b(),
            this.f,
            this.g,
            this.i);
    this.k = new bu1(fr0.h0(appModule));
    this.l = new wm1(this.e_4);
    this.m = bs3.c(eu1.b());
    // n needs k, l and m to be set first. It is then shared by r, d0 and z1.
    this.n = bs3.c(new go1(fr0.h0(appModule), this.k, fr0.A0(appModule), this.l, this.m));
    this.o = bs3.c(po1.b());
    this.p = bs3.c(ro1.b());
    // Two entries keyed by the zzfhj values SIGNALS and RENDERER. The size passed to gs3.c equals
    // the number of b calls that follow, and the same holds for every map builder in this
    // constructor (1, 8, 4, and 1 for js3).
    fs3 stageMapBuilder = gs3.c(2);
    stageMapBuilder.b(zzfhj.SIGNALS, this.o);
    stageMapBuilder.b(zzfhj.RENDERER, this.p);
    this.q = stageMapBuilder.c();
    this.r = new lp1(this.n, this.q);
    this.s = bs3.c(new so1(wp2.b(), this.r));
    // os3.b takes two counts. The first equals the number of b calls that follow and the second
    // the number of a calls, here 2 and 0. Every set builder below keeps this correspondence (for
    // example 2 and 2, 5 and 2, 34 and 0), so keep the counts in step when adding or removing an
    // entry.
    ns3 sourceSetBuilder = os3.b(2, 0);
    sourceSetBuilder.b(wp1.b());
    sourceSetBuilder.b(yp1.b());
    this.t = sourceSetBuilder.c();
    this.u = bs3.c(new iq1(this.i, this.t, fr0.g0(appModule)));
    ns3 monitorSetBuilder = os3.b(1, 0);
    monitorSetBuilder.b(dx1.b());
    this.v = monitorSetBuilder.c();
    this.w = bs3.c(new fu1(this.m));
    this.x = bs3.c(new gx1(this.v, this.w));
    this.y = bs3.c(new up1(this.u, wp2.b(), this.x));
    // z is shared by every entry built from securityModule: A, i0, Y1, h2, k2, q2, v2, C2 and G2.
    this.z = bs3.c(new dr1(fr0.S(appModule), fr0.H(appModule)));
    this.A = new br1(securityModule, this.z, wp2.b());
    this.B = bs3.c(vx1.b());
    // Each step of the chain C, D, E, F, G is built from the one before it, with B joining at F. D
    // and B are also passed directly to g1.
    this.C = new lx1(fr0.h0(appModule));
    this.D = new px1(this.C, fr0.Y(appModule));
    this.E = new yx1(this.D, fr0.E(appModule));
    this.F = new gy1(this.B, this.E);
    this.G = bs3.c(new jx1(this.F, wp2.b()));
    ns3 componentSetBuilder = os3.b(2, 2);
    componentSetBuilder.a(this.s);
    componentSetBuilder.b(this.y);
    componentSetBuilder.a(this.A);
    componentSetBuilder.b(this.G);
    this.H = componentSetBuilder.c();
    this.I = new er2(this.H);
    // J is read by o0, f1, q1, s1, w1, G1 and g2, so it must be assigned before any of them.
    this.J = bs3.c(new dr2(wp2.b(), fr0.v0(appModule), this.I));
    this.K = new zv0(fr0.I(appModule));
    // A single entry under the key "setAppMeasurementNPA". W later combines this map L with the
    // eight-entry map V.
    fs3 npaMapBuilder = gs3.c(1);
    npaMapBuilder.b("setAppMeasurementNPA", this.K);
    this.L = npaMapBuilder.c();
    // M is built from context and fr0.h0. Many fields receive this same object, including N, m0,
    // n0, o0, r0, y0, R0, Y0, the renderer pieces and P1, and k() exposes it.
    this.M = bs3.c(new j41(context, fr0.h0(appModule)));
    this.N = new bw0(this.M);
    this.O = new xv0(fr0.r0(appModule));
    this.P = bs3.c(new mv0(fr0.E(appModule)));
    this.Q = new ov0(fr0.E(appModule));
    this.R = new vv0(fr0.h0(appModule));
    this.S = new rv0(fr0.l0(appModule));
    this.T = new dw0(fr0.l0(appModule));
    this.U = new tv0(fr0.l0(appModule));
    // Eight string-keyed entries. The count passed to gs3.c must change along with the list.
    fs3 settingMapBuilder = gs3.c(8);
    settingMapBuilder.b("setCookie", this.N);
    settingMapBuilder.b("setRenderInBrowser", this.O);
    settingMapBuilder.b("contentUrlOptedOutSetting", this.P);
    settingMapBuilder.b("contentVerticalOptedOutSetting", this.Q);
    settingMapBuilder.b("setAppMeasurementConsentConfig", this.R);
    settingMapBuilder.b("setInspectorGesture", this.S);
    settingMapBuilder.b("setTestMode", this.T);
    settingMapBuilder.b("setPolicyViolations", this.U);
    this.V = settingMapBuilder.c();
    this.W = new iv0(this.L, this.V);
    this.X =
        new v22(
            fr0.U(appModule), fr0.M(appModule), fr0.Q(appModule), fr0.o0(appModule));
    this.Y = bs3.c(lz1.b());
    // Z combines config with X, Y and two fr0 values. n1 and G1 both take it. Y is also passed to
    // G1 and g2, and G() exposes it.
    this.Z =
        bs3.c(new mb1(config, fr0.g0(appModule), this.X, this.Y, fr0.c0(appModule)));
    this.a0 = bs3.c(new fo2(fr0.h0(appModule), fr0.b0(appModule)));
    // The only entry built from consentModule. It shares a0 with s0.
    this.b0 = new do2(consentModule, this.a0);
    // schedulerModule is wrapped with ds3.c. d0 and E0 read the result.
    this.c0 = ds3.c(schedulerModule);
    // d0 combines n with c0. e0, I1, U1, p2, u2 and A2 each pair this same d0 with wp2.b().
    this.d0 = bs3.c(new yo1(this.n, this.c0));
    this.e0 = bs3.c(new io1(this.d0, wp2.b()));
    // f0 and g0 are passed together, with wp2.b(), to h0, X1 and B2.
    this.f0 = bs3.c(new qp1(this.i, fr0.R(appModule)));
    this.g0 = bs3.c(new zw1(this.w, fr0.o0(appModule), fr0.b0(appModule)));
    this.h0 = bs3.c(new sp1(this.f0, wp2.b(), this.g0));
    this.i0 = new uq1(securityModule, this.z, wp2.b());
    this.j0 = new va1(config);
    // k0 feeds l0, a2 and the static E. Each of them receives this same object.
    this.k0 = bs3.c(new ts1(fr0.l0(appModule), this.e_4));
    this.l0 = new qs1(this.k0, wp2.b());
    this.m0 = new vt1(this.M);
    this.n0 = bs3.c(new au1(this.M, this.m0));
    this.o0 = bs3.c(new tt1(this.J, this.M));
    this.p0 = bs3.c(new k21(fr0.g0(appModule), fr0.b0(appModule), this.e_4));
    // q0 is built from p0. It is shared by r0, s0, and every entry built from adRendererModule
    // (H1, T1, j2, o2, t2, z2).
    this.q0 = bs3.c(new m21(fr0.g0(appModule), this.p0));
    this.r0 = new l41(context, this.q0);
    this.s0 = new l92(this.r0, fr0.z0(appModule), this.q0, this.a0, this.e_4, this.i);
    this.t0 =
        new i82(fr0.K(appModule), this.e_4, fr0.h0(appModule), fr0.e0(appModule));
    this.u0 = new v72(fr0.g0(appModule), this.e_4);
    // A one-element set containing only f. w0 and z0 both receive it.
    ns3 baseSetBuilder = os3.b(1, 0);
    baseSetBuilder.b(this.f);
    this.v0 = baseSetBuilder.c();
    this.w0 = new yb2(wp2.b(), fr0.h0(appModule), this.v0);
    this.x0 =
        new t82(wp2.b(), fr0.T(appModule), fr0.F(appModule), fr0.G(appModule));
    this.y0 = new oa2(this.M, wp2.b());
    this.z0 = new l82(this.v0);
    this.A0 = new k41(context);
    this.B0 = new hc2(wp2.b(), this.A0);
    this.C0 = new ka2(fr0.h0(appModule), wp2.b());
    this.D0 = new dc2(this.m0, this.n0);
    this.E0 = new ld2(this.c0);
    this.F0 = new x82(wp2.b(), this.e_4, fr0.A0(appModule), fr0.b0(appModule));
    this.G0 = new p92(wp2.b(), fr0.h0(appModule));
    this.H0 = bs3.c(new st1(fr0.k0(appModule), fr0.h0(appModule), wp2.b()));
    this.I0 = new e82(this.H0, wp2.b());
    this.J0 = new id2(wp2.b(), fr0.h0(appModule), fr0.A0(appModule));
    this.K0 = new de2(wp2.b(), fr0.h0(appModule));
    this.L0 = new jb2(wp2.b());
    this.M0 = new ed2(fr0.w0(appModule), wp2.b(), fr0.h0(appModule));
    this.N0 = new sa2(wp2.b());
    this.O0 = new nb2(wp2.b(), fr0.r0(appModule));
    this.P0 = new c92(wp2.b(), fr0.e0(appModule));
    this.Q0 = bs3.c(new g52(fr0.T(appModule)));
    this.R0 =
        new sc2(
            wp2.b(),
            fr0.v0(appModule),
            this.f,
            fr0.C0(appModule),
            this.M,
            this.e_4,
            this.Q0,
            fr0.T(appModule));
    this.S0 = new pd2(wp2.b(), fr0.h0(appModule));
    this.T0 = ds3.c(serviceModule);
    this.U0 = new w92(this.T0);
    this.V0 = new kc2(this.m, this.h);
    this.W0 = new ca2(wp2.b(), fr0.N(appModule), this.e_4, this.f);
    this.X0 = new fb2(wp2.b(), fr0.l0(appModule));
    this.Y0 =
        new zc2(
            wp2.b(), fr0.v0(appModule), this.f, this.M, this.e_4, fr0.H(appModule));
    this.Z0 = new wa2(wp2.b(), this.e_4);
    this.a1 =
        new i92(fr0.h0(appModule), fr0.e0(appModule), fr0.v0(appModule), wp2.b());
    this.b1 = new a82(wp2.b(), this.e_4, fr0.P(appModule));
    this.c1 = new n72(fr0.h0(appModule));
    // 34 entries: 32 fields plus the two values read from appModule through fr0.K and fr0.J. A0,
    // H0, Q0 and T0 are not added directly; they reach the set only through B0, I0, R0 and U0.
    ns3 collectorSetBuilder = os3.b(34, 0);
    collectorSetBuilder.b(this.s0);
    collectorSetBuilder.b(this.t0);
    collectorSetBuilder.b(this.u0);
    collectorSetBuilder.b(this.w0);
    collectorSetBuilder.b(this.x0);
    collectorSetBuilder.b(this.y0);
    collectorSetBuilder.b(this.z0);
    collectorSetBuilder.b(this.B0);
    collectorSetBuilder.b(this.C0);
    collectorSetBuilder.b(this.D0);
    collectorSetBuilder.b(this.E0);
    collectorSetBuilder.b(this.F0);
    collectorSetBuilder.b(this.G0);
    collectorSetBuilder.b(this.I0);
    collectorSetBuilder.b(this.J0);
    collectorSetBuilder.b(fr0.K(this.c));
    collectorSetBuilder.b(this.K0);
    collectorSetBuilder.b(fr0.J(this.c));
    collectorSetBuilder.b(this.L0);
    collectorSetBuilder.b(this.M0);
    collectorSetBuilder.b(this.N0);
    collectorSetBuilder.b(this.O0);
    collectorSetBuilder.b(this.P0);
    collectorSetBuilder.b(this.R0);
    collectorSetBuilder.b(this.S0);
    collectorSetBuilder.b(this.U0);
    collectorSetBuilder.b(this.V0);
    collectorSetBuilder.b(this.W0);
    collectorSetBuilder.b(this.X0);
    collectorSetBuilder.b(this.Y0);
    collectorSetBuilder.b(this.Z0);
    collectorSetBuilder.b(this.a1);
    collectorSetBuilder.b(this.b1);
    collectorSetBuilder.b(this.c1);
    this.d1 = collectorSetBuilder.c();
    // e1 takes the whole collector set d1 along with g. It reaches g2 and g1 through f1.
    this.e1 =
        new vd2(fr0.h0(appModule), wp2.b(), this.d1, this.g, fr0.Q(appModule));
    // f1 needs J, m0, k, n0, o0, m and e1 to be assigned first. Both g1 and g2 receive it.
    this.f1 =
        new d41(
            this.J,
            fr0.A0(appModule),
            this.m0,
            this.k,
            xt1.b(),
            this.n0,
            this.o0,
            fr0.E(appModule),
            this.m,
            this.e1);
    // g1 feeds h1, which is shared by i1 and F2.
    this.g1 = new dy1(fr0.h0(appModule), this.f1, this.B, this.D, fr0.E(appModule));
    this.h1 = bs3.c(new rx1(this.g1, fr0.E(appModule)));
    this.i1 = bs3.c(new hx1(this.h1, wp2.b()));
    // Five entries are added through b and two through a. The resulting j1 goes into k1, whose a()
    // result c() returns.
    ns3 listenerSetBuilder = os3.b(5, 2);
    listenerSetBuilder.b(this.b0);
    listenerSetBuilder.b(this.e0);
    listenerSetBuilder.b(this.h0);
    listenerSetBuilder.a(this.i0);
    listenerSetBuilder.a(this.j0);
    listenerSetBuilder.b(this.l0);
    listenerSetBuilder.b(this.i1);
    this.j1 = listenerSetBuilder.c();
    this.k1 = bs3.c(new pa1(config, this.j1));
    this.l1 = new m41(context);
    this.m1 = bs3.c(um2.b());
    this.n1 =
        bs3.c(
            new ft2(
                this.Z,
                fr0.A0(appModule),
                this.r0,
                fr0.z0(appModule),
                this.M,
                this.l1,
                this.m1,
                fr0.g0(appModule),
                fr0.k0(appModule)));
    // Provider of this component itself.
    this.o1 = ds3.b(this.d);
    // p1 and r1 take the same M, fr0.L and o1. The two i42 instances built from them differ only
    // in fr0.q0 versus fr0.p0 and in which of the two they wrap.
    this.p1 = new z32(this.M, fr0.L(appModule), this.o1);
    this.q1 = new i42(this.J, fr0.n0(appModule), fr0.q0(appModule), this.p1);
    this.r1 = new c32(this.M, fr0.L(appModule), this.o1);
    this.s1 = new i42(this.J, fr0.n0(appModule), fr0.p0(appModule), this.r1);
    // Registered below under "ThirdPartyRenderer".
    this.t1 = new um1(this.q1, this.s1, this.e_4);
    this.u1 = new g32(this.M, this.o1);
    this.v1 = new b42(this.Q0);
    this.w1 = new ym1(this.J, fr0.n0(appModule), this.u1, this.v1);
    this.x1 =
        bs3.c(
            new gx(fr0.h0(appModule), fr0.v0(appModule), fr0.j0(appModule), this.g));
    this.y1 = new y31(fr0.t0(appModule));
    this.z1 =
        bs3.c(
            new mn1(
                qu0.a(),
                this.M,
                fr0.k0(appModule),
                this.x1,
                fr0.A0(appModule),
                fr0.d0(appModule),
                this.n,
                this.y1));
    this.A1 =
        new s32(
            this.M,
            fr0.A0(appModule),
            this.e_4,
            fr0.L(appModule),
            this.o1,
            this.z1,
            z20.b());
    this.B1 = new o41(context);
    this.C1 = new ib1(config);
    this.D1 = new r22(fr0.H(appModule), this.B1, this.C1);
    // Four renderer entries keyed by name. F1 wraps the whole map, and G1 receives F1.
    fs3 rendererMapBuilder = gs3.c(4);
    rendererMapBuilder.b("ThirdPartyRenderer", this.t1);
    rendererMapBuilder.b("RtbRendererRewarded", this.w1);
    rendererMapBuilder.b("FirstPartyRenderer", this.A1);
    rendererMapBuilder.b("RecursiveRenderer", this.D1);
    this.E1 = rendererMapBuilder.c();
    this.F1 = bs3.c(new a11(this.E1));
    // G1 needs Z, k1, n1, F1, Y and g to exist already.
    this.G1 =
        new z22(
            fr0.h0(appModule),
            this.J,
            this.Z,
            this.k1,
            this.n1,
            fr0.c0(appModule),
            this.F1,
            wp2.b(),
            fr0.v0(appModule),
            this.Y,
            this.g);
    this.H1 = new j21(adRendererModule, this.q0);
    this.I1 = bs3.c(new ko1(this.d0, wp2.b()));
    // Two entries (H1, I1) are collected into J1, which K1 wraps.
    ns3 loadListenerSetBuilder = os3.b(2, 0);
    loadListenerSetBuilder.b(this.H1);
    loadListenerSetBuilder.b(this.I1);
    this.J1 = loadListenerSetBuilder.c();
    this.K1 = bs3.c(new ha1(this.J1));
    // ds3.c applied to null. c21 receives this L1 as its seventh argument.
    this.L1 = ds3.c(null);
    this.M1 = new ev1(fr0.h0(appModule));
    // N1 is shared by O1 and Q1.
    this.N1 =
        new ow1(
            fr0.h0(appModule),
            fr0.L(appModule),
            wp2.b(),
            vq0.a(),
            fr0.y0(appModule),
            fr0.m0(appModule),
            fr0.f0(appModule),
            sq0.a(),
            fr0.i0(appModule));
    this.O1 = new xv1(wp2.b(), this.M1, this.N1);
    this.P1 = new cu1(this.M);
    this.Q1 = new nt1(aq2.b(), wp2.b(), this.P1, this.N1);
    this.R1 =
        new nu1(
            fr0.h0(appModule),
            this.e_4,
            this.Q1,
            wp2.b(),
            fr0.v0(appModule),
            this.B,
            this.g);
    // Built with js3 rather than gs3, holding one entry under "Network". f2 pairs this map with
    // e2.
    is3 networkMapBuilder = js3.c(1);
    networkMapBuilder.b("Network", this.R1);
    this.S1 = networkMapBuilder.c();
    this.T1 = new i21(adRendererModule, this.q0);
    this.U1 = bs3.c(new mo1(this.d0, wp2.b()));
    this.V1 =
        bs3.c(
            new o31(
                fr0.h0(appModule),
                this.e_4,
                fr0.A0(appModule),
                fr0.E(appModule),
                fr0.F(appModule),
                fr0.i0(appModule)));
    this.W1 = bs3.c(new q31(platformModule, this.V1));
    this.X1 = bs3.c(new rp1(this.f0, wp2.b(), this.g0));
    this.Y1 = new xq1(securityModule, this.z, wp2.b());
    this.Z1 = new fb1(config);
    this.a2 = new ps1(this.k0, wp2.b());
    this.b2 = new gv1(fr0.h0(appModule), fr0.w0(appModule));
    this.c2 = bs3.c(new ut1(this.b2, wp2.b()));
    // Six entries are added through b and two through a (Y1 and Z1). The set flows through e2 into
    // f2.
    ns3 eventListenerSetBuilder = os3.b(6, 2);
    eventListenerSetBuilder.b(this.T1);
    eventListenerSetBuilder.b(this.U1);
    eventListenerSetBuilder.b(this.W1);
    eventListenerSetBuilder.b(this.X1);
    eventListenerSetBuilder.a(this.Y1);
    eventListenerSetBuilder.a(this.Z1);
    eventListenerSetBuilder.b(this.a2);
    eventListenerSetBuilder.b(this.c2);
    this.d2 = eventListenerSetBuilder.c();
    this.e2 = new t71(this.d2);
    this.f2 = new kv1(this.S1, wp2.b(), this.e2);
    // Assigned after j, J, W, G1, K1, L1, O1, f1, f2 and Y, all of which it reads. a() calls a()
    // on it and casts the result to b21.
    this.g2 =
        bs3.c(
            new c21(
                this.j,
                this.e_4,
                this.J,
                this.W,
                this.G1,
                this.K1,
                this.L1,
                this.O1,
                this.f1,
                wp2.b(),
                this.f2,
                this.Y));
    // From here on, most fields are read only by the static accessors at the end of the class.
    // Each pairs securityModule with z, adRendererModule with q0, d0 or f0 and g0 with wp2.b(), or
    // takes config alone.
    this.h2 = new vq1(securityModule, this.z, wp2.b());
    this.i2 = new qa1(config);
    this.j2 = new f21(adRendererModule, this.q0);
    this.k2 = new tq1(securityModule, this.z, wp2.b());
    this.l2 = new ya1(config);
    this.m2 = bs3.c(dc1.b());
    this.n2 = new vm1(this.m2);
    this.o2 = new g21(adRendererModule, this.q0);
    this.p2 = bs3.c(new jo1(this.d0, wp2.b()));
    this.q2 = new ar1(securityModule, this.z, wp2.b());
    this.r2 = new xa1(config);
    this.s2 = new db1(config);
    this.t2 = new e21(adRendererModule, this.q0);
    this.u2 = bs3.c(new ho1(this.d0, wp2.b()));
    this.v2 = new zq1(securityModule, this.z, wp2.b());
    this.w2 = new ua1(config);
    this.x2 = new kb1(config);
    this.y2 = new hb1(config);
    this.z2 = bs3.c(new h21(adRendererModule, this.q0));
    this.A2 = bs3.c(new lo1(this.d0, wp2.b()));
    this.B2 = bs3.c(new tp1(this.f0, wp2.b(), this.g0));
    this.C2 = new wq1(securityModule, this.z, wp2.b());
    this.D2 = new za1(config);
    this.E2 = new ra1(config);
    this.F2 = bs3.c(new ix1(this.h1, wp2.b()));
    this.G2 = new yq1(securityModule, this.z, wp2.b());
    this.H2 = new gb1(config);
    // Both entries are added through a, so the counts are 0 and 2. J2 wraps the resulting set.
    ns3 extraListenerSetBuilder = os3.b(0, 2);
    extraListenerSetBuilder.a(this.G2);
    extraListenerSetBuilder.a(this.H2);
    this.I2 = extraListenerSetBuilder.c();
    this.J2 = bs3.c(new v91(this.I2));
    this.K2 = new sa1(config);
    this.L2 = new nb1(config);
    this.M2 = new wa1(config);
    this.N2 = new bb1(config);
    // One entry added through a. The set is then wrapped by t61 into P2.
    ns3 singleListenerSetBuilder = os3.b(0, 1);
    singleListenerSetBuilder.a(this.N2);
    this.O2 = singleListenerSetBuilder.c();
    this.P2 = bs3.c(new t61(this.O2));
    this.Q2 = new jb1(config);
    this.R2 = new ta1(config);
  }

  /**
   * Builds a new jc1 on each call from k0's a() result, cast to ns1, and the executor held in
   * pi0.a. ks3.b is applied to the executor first, and its return value is not kept.
   */
  public static jc1 E(final qt0 component) {
    ns1 source = (ns1) component.k0.a();
    x63 executor = pi0.a;
    ks3.b(executor);
    return new jc1(source, executor);
  }

  @Override
  public final b21 a() {
    return (b21) this.g2.a();
  }

  @Override
  public final z41 c() {
    return (z41) this.k1.a();
  }

  @Override
  public final oj2 d() {
    return this.b.c();
  }

  @Override
  public final pm1 e(final l11 overlayConfig, final qm1 viewabilityStarter) {
    return new lt0(this.c, this.d, overlayConfig, viewabilityStarter, null);
  }

  @Override
  public final zm2 f() {
    return n41.c(this.a);
  }

  @Override
  public final qs2 zzh() {
    return (qs2) this.g.a();
  }

  /**
   * Each static accessor returns one field as is. Accessor letters do not follow the field names,
   * for example A returns L2 and g returns R2, so check the mapping before changing one.
   */
  public static qs3 A(final qt0 component) {
    return component.L2;
  }

  public static qs3 B(final qt0 component) {
    return component.m1;
  }

  public static qs3 C(final qt0 component) {
    return component.n1;
  }

  /**
   * Returns config itself rather than a qs3. Only D and E return anything other than a qs3.
   */
  public static oa1 D(final qt0 component) {
    return component.b;
  }

  public static qs3 F(final qt0 component) {
    return component.P2;
  }

  /**
   * Y is also passed to Z, G1 and g2, so callers of G share that object.
   */
  public static qs3 G(final qt0 component) {
    return component.Y;
  }

  public static qs3 H(final qt0 component) {
    return component.J2;
  }

  public static qs3 I(final qt0 component) {
    return component.k2;
  }

  public static qs3 J(final qt0 component) {
    return component.h2;
  }

  public static qs3 K(final qt0 component) {
    return component.C2;
  }

  public static qs3 L(final qt0 component) {
    return component.v2;
  }

  public static qs3 M(final qt0 component) {
    return component.q2;
  }

  public static qs3 N(final qt0 component) {
    return component.t2;
  }

  public static qs3 O(final qt0 component) {
    return component.j2;
  }

  public static qs3 P(final qt0 component) {
    return component.o2;
  }

  public static qs3 Q(final qt0 component) {
    return component.z2;
  }

  /**
   * The same g that zzh() reads, and that j, e1, x1, G1 and R1 were built with.
   */
  public static qs3 R(final qt0 component) {
    return component.g;
  }

  public static qs3 S(final qt0 component) {
    return component.x1;
  }

  public static qs3 T(final qt0 component) {
    return component.n2;
  }

  public static qs3 U(final qt0 component) {
    return component.i2;
  }

  public static qs3 V(final qt0 component) {
    return component.E2;
  }

  public static qs3 W(final qt0 component) {
    return component.K2;
  }

  public static qs3 g(final qt0 component) {
    return component.R2;
  }

  public static qs3 h(final qt0 component) {
    return component.u2;
  }

  public static qs3 i(final qt0 component) {
    return component.p2;
  }

  public static qs3 j(final qt0 component) {
    return component.A2;
  }

  /**
   * M is the field most widely shared across the constructor.
   */
  public static qs3 k(final qt0 component) {
    return component.M;
  }

  public static qs3 l(final qt0 component) {
    return component.B2;
  }

  public static qs3 m(final qt0 component) {
    return component.w2;
  }

  public static qs3 n(final qt0 component) {
    return component.M2;
  }

  public static qs3 o(final qt0 component) {
    return component.r2;
  }

  public static qs3 p(final qt0 component) {
    return component.l2;
  }

  public static qs3 q(final qt0 component) {
    return component.D2;
  }

  public static qs3 r(final qt0 component) {
    return component.s2;
  }

  public static qs3 s(final qt0 component) {
    return component.y2;
  }

  /**
   * F2 and i1 are both built from the same h1.
   */
  public static qs3 t(final qt0 component) {
    return component.F2;
  }

  public static qs3 u(final qt0 component) {
    return component.Q2;
  }

  public static qs3 v(final qt0 component) {
    return component.x2;
  }

  public static qs3 w(final qt0 component) {
    return component.m;
  }

  public static qs3 x(final qt0 component) {
    return component.l;
  }

  public static qs3 y(final qt0 component) {
    return component.f;
  }

  /**
   * e_4 wraps the context argument. f() does not read it.
   */
  public static qs3 z(final qt0 component) {
    return component.e_4;
  }
}
