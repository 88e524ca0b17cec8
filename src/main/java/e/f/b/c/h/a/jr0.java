/*
 * Wires a large graph of factory objects in the constructor and serves four results from it
 * through overridden methods. The constructor stores the injected collaborators, creates three
 * helpers of its own, then assigns each qs3 field so that every factory receives only fields that
 * are already assigned. Many factories are wrapped with bs3.c, and groups of them are gathered
 * with os3 builders into sets that each feed one consuming factory. b(), i() and j() call a() on
 * one finished factory, while h() pulls values from several factories and injected objects to
 * assemble a v01 and hand it to ny0.b.
 */
package e.f.b.c.h.a;

import android.content.Context;

import com.google.android.gms.internal.ads.zzfva;

import java.util.Set;

/**
 * Overrides four methods of dy0; every field is final and set once, so repeated calls to those
 * methods read the same factory objects.
 */
public final class jr0 extends dy0 {
  /**
   * g and h keep the context and module provider because h() reads values from them again after
   * construction, through static fr0 and or0 accessors.
   */
  public final fr0 g;
  public final or0 h;
  /**
   * a, e_4 and f are created here rather than passed in; a feeds k, l0 and s0, e_4 feeds S0, and f
   * feeds R0.
   */
  public final x21 a;
  /**
   * b, c and d are used by the constructor and are also queried directly by h() on every call.
   */
  public final l11 b;
  public final od1 c;
  public final ey0 d;
  public final u21 e_4;
  public final r41 f;
  /**
   * Each qs3 field is assigned once in the constructor; outside it, only Q, t, u, q0, R, V, G0,
   * M0, c1 and W0 are read.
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

  public jr0(
      fr0 context,
      or0 moduleProvider,
      l11 eventBus,
      od1 clock,
      ey0 executor,
      ir0 signalCollector) {
    this.g = context;
    this.h = moduleProvider;
    this.a = new x21();
    this.b = eventBus;
    this.c = clock;
    this.d = executor;
    this.e_4 = new u21();
    this.f = new r41();
    // i wraps the event bus without going through bs3.c and is passed to many later factories,
    // among them j, m, n, B, R, Q0 and R0.
    this.i = new m11(eventBus);

    this.j =
        bs3.c(
            new a41(
                or0.i(moduleProvider),
                this.i,
                fr0.s0(context)));
    this.k =
        bs3.c(new l31(this.a, this.j));
    this.l = bs3.c(new ex0(fr0.x0(context)));
    this.m = bs3.c(new kx0(i));
    this.n =
        bs3.c(
            new dx0(
                i,
                fr0.A0(context),
                m,
                ky0.b()));
    this.o =
        bs3.c(new ww0(fr0.h0(context), n));
    this.p =
        bs3.c(
            new bx0(
                n,
                this.l,
                up2.b()));
    // q needs l, o and p, which need n, which needs i and m, so these assignments must keep this
    // order, since a blank final field read by simple name before assignment does not compile; q
    // is reused later by M, N0 and W0.
    this.q =
        bs3.c(
            new ax0(
                l,
                o,
                fr0.L(context),
                p,
                fr0.g0(context)));
    this.r =
        bs3.c(new fx0(this.q, wp2.b(), m));

    // Every os3.b(x, y) below is followed by exactly x calls to b and y calls to a before c();
    // here that is one b (k) and three a (E, O and r). Keep both counts matched when changing a
    // group.
    ns3 builder = os3.b(1, 3);
    builder.a(or0.E(moduleProvider));
    builder.a(or0.O(moduleProvider));
    builder.b(this.k);
    builder.a(this.r);
    // s is read only by t, whose value h() uses as the w51 listeners.
    this.s = builder.c();
    this.t = bs3.c(new x51(s));
    // u has no inputs; v, G, H, a0, i0, t0 and D0 each pair it with fr0.L(context), and h() reads
    // it as the h91 tracker.
    this.u =
        bs3.c(j91.b());
    this.v =
        bs3.c(
            new z21(u, fr0.L(context)));
    // w and x wrap the event bus directly; w feeds B, D and E, while x feeds only y.
    this.w = new p11(eventBus);
    this.x = new o11(eventBus);
    this.y =
        bs3.c(
            new in2(
                fr0.X(context),
                fr0.c0(context),
                i,
                x,
                or0.M(moduleProvider)));

    // z and A come straight from the clock; both feed B, and A also feeds N.
    this.z = new fe1(clock);

    this.A = new he1(clock);

    // B has fourteen inputs; C, L, b0, m0 and E0 each wrap it with wp2.b().
    this.B =
        bs3.c(
            new ow0(
                fr0.h0(context),
                wp2.b(),
                fr0.L(context),
                fr0.v0(context),
                w,
                i,
                or0.x(moduleProvider),
                y,
                z,
                A,
                fr0.k0(context),
                or0.N(moduleProvider),
                fr0.j0(context),
                or0.M(moduleProvider)));

    this.C = new p21(B, wp2.b());

    this.D =
        bs3.c(
            new np1(
                fr0.h0(context),
                fr0.U(context),
                fr0.Q(context),
                w,
                i,
                fr0.X(context)));

    this.E =
        bs3.c(
            new xw1(
                fr0.h0(context),
                fr0.U(context),
                w,
                i,
                fr0.X(context),
                fr0.o0(context),
                or0.u(moduleProvider)));

    // F, Z, z0 and K0 all take the same three inputs, D, wp2.b() and E, so D and E must be
    // assigned before any of them.
    this.F =
        bs3.c(new j31(D, wp2.b(), E));

    this.G =
        bs3.c(
            new c31(
                u,
                fr0.L(context)));

    this.H =
        bs3.c(
            new g31(u, fr0.L(context)));

    // builder is reused for each group, so c() must be called and its result stored before builder
    // is reassigned, or the earlier group is lost.
    builder = os3.b(1, 1);
    builder.a(or0.p(moduleProvider));
    builder.b(this.H);
    this.I = builder.c();
    this.J = bs3.c(new j71(I, i));

    this.K = new s11(J, wp2.b());

    this.L = new r21(B, wp2.b());

    this.M =
        bs3.c(
            new cx0(
                q,
                wp2.b(),
                m));

    this.N =
        bs3.c(
            new ve1(
                fr0.h0(context),
                A,
                i,
                fr0.A0(context),
                iy0.b()));

    // O, n0 and u0 pair the clock with N, while S, A0, F0 and O0 pair it with R.
    this.O = new vd1(clock, N);

    // Seven b entries and three a entries follow, matching os3.b(7, 3).
    builder = os3.b(7, 3);
    builder.b(or0.K(moduleProvider));
    builder.b(or0.g(moduleProvider));
    builder.a(or0.H(moduleProvider));
    builder.a(or0.m(moduleProvider));
    builder.b(F);
    builder.b(G);
    builder.b(K);
    builder.b(L);
    builder.a(M);
    builder.b(O);
    this.P = builder.c();
    // Q, built over P, is what b() returns; R below needs Q, and R in turn feeds four clock
    // wrappers and the handler set in h().
    this.Q = bs3.c(new q51(P));

    this.R =
        bs3.c(
            new w31(
                Q,
                i,
                fr0.v0(context),
                wp2.b()));

    this.S = new zd1(clock, R);

    this.T =
        new be1(
            clock,
            fr0.h0(context),
            or0.v(moduleProvider));

    this.U = new sd1(clock);

    // V takes T and U; W wraps V, and h() also reads V directly for one handler entry.
    this.V =
        bs3.c(
            new ze1(
                T,
                fr0.h0(context),
                fr0.w0(context),
                U,
                iy0.b()));

    this.W =
        new ce1(clock, V, wp2.b());

    builder = os3.b(4, 3);
    builder.b(or0.J(moduleProvider));
    builder.a(or0.D(moduleProvider));
    builder.a(or0.n(moduleProvider));
    builder.b(this.v);
    builder.b(this.C);
    builder.a(this.S);
    builder.b(this.W);
    this.X = builder.c();
    // Y feeds both r0 and W0.
    this.Y = bs3.c(new g61(X));
    this.Z =
        bs3.c(new i31(D, wp2.b(), E));

    this.a0 =
        bs3.c(new y21(this.u, fr0.L(context)));

    this.b0 = new o21(B, wp2.b());

    builder = os3.b(5, 2);
    builder.b(or0.I(moduleProvider));
    builder.b(or0.e(moduleProvider));
    builder.a(or0.G(moduleProvider));
    builder.a(or0.k(moduleProvider));
    builder.b(this.Z);
    builder.b(this.a0);
    builder.b(this.b0);
    this.c0 = builder.c();
    // d0 is consumed only by W0.
    this.d0 = bs3.c(new v41(c0));

    this.e0 =
        bs3.c(
            new vc1(
                i,
                fr0.c0(context)));

    this.f0 =
        new n21(e0, wp2.b());

    builder = os3.b(1, 1);
    builder.a(or0.t(moduleProvider));
    builder.b(this.f0);
    this.g0 = builder.c();
    this.h0 = bs3.c(new tc1(g0));

    this.i0 =
        bs3.c(new k31(u, fr0.L(context)));

    builder = os3.b(1, 1);
    builder.a(or0.q(moduleProvider));
    builder.b(this.i0);
    this.j0 = builder.c();
    this.k0 = bs3.c(new pc1(j0));

    this.l0 =
        bs3.c(new m31(a, j));

    this.m0 =
        new s21(B, wp2.b());

    this.n0 = new wd1(clock, N);

    this.o0 =
        new ud1(
            clock,
            or0.i(moduleProvider),
            fr0.A0(context),
            i,
            or0.v(moduleProvider));

    builder = os3.b(8, 3);
    builder.b(or0.L(moduleProvider));
    builder.b(or0.h(moduleProvider));
    builder.b(or0.j(moduleProvider));
    builder.a(or0.F(moduleProvider));
    builder.a(or0.o(moduleProvider));
    builder.a(or0.P(moduleProvider));
    builder.b(or0.r(moduleProvider));
    builder.b(this.l0);
    builder.b(this.m0);
    builder.b(this.n0);
    builder.b(this.o0);
    this.p0 = builder.c();
    // q0 is read in h() as the k61 handlers.
    this.q0 = bs3.c(new l61(p0));

    this.r0 =
        bs3.c(new r11(Y));
    this.s0 =
        new f31(a, r0);

    this.t0 =
        bs3.c(
            new e31(
                u,
                fr0.L(context)));

    this.u0 = new xd1(clock, N);

    builder = os3.b(3, 1);
    builder.a(or0.Q(moduleProvider));
    builder.b(this.s0);
    builder.b(this.t0);
    builder.b(this.u0);
    this.v0 = builder.c();
    // w0 is shared by W0 and c1.
    this.w0 = bs3.c(new g71(v0));

    builder = os3.b(0, 1);
    builder.a(or0.w(moduleProvider));
    this.x0 = builder.c();
    this.y0 = bs3.c(new id1(x0));

    this.z0 =
        bs3.c(new h31(D, wp2.b(), E));

    this.A0 = new td1(clock, R);
    builder = os3.b(1, 1);
    builder.b(this.z0);
    builder.a(this.A0);
    this.B0 = builder.c();
    this.C0 = bs3.c(new r91(B0));

    this.D0 =
        bs3.c(new b31(u, fr0.L(context)));

    this.E0 =
        new q21(B, wp2.b());

    this.F0 = new pd1(clock, R);

    // G0 feeds H0 and Z0 and is also read directly in h().
    this.G0 =
        bs3.c(
            new cs2(
                fr0.h0(context),
                or0.M(moduleProvider)));

    this.H0 = new qd1(clock, G0);

    builder = os3.b(3, 2);
    builder.a(or0.l(moduleProvider));
    builder.b(this.D0);
    builder.b(this.E0);
    builder.a(this.F0);
    builder.b(this.H0);
    this.I0 = builder.c();
    // J0 skips bs3.c; M0 combines it with the single-entry set L0, and h() passes M0's value to
    // ny0.b.
    this.J0 = new l51(I0);

    this.K0 =
        bs3.c(
            new a31(D, wp2.b(), E));
    // One b entry and no a entries, hence os3.b(1, 0).
    builder = os3.b(1, 0);
    builder.b(this.K0);
    this.L0 = builder.c();

    this.M0 =
        bs3.c(
            new m51(
                J0,
                L0,
                wp2.b(),
                fr0.v0(context)));

    this.N0 =
        bs3.c(
            new gx0(
                q,
                wp2.b(),
                m));
    this.O0 =
        new ae1(clock, R);
    // No b entries and three a entries, hence os3.b(0, 3).
    builder = os3.b(0, 3);
    builder.a(or0.s(moduleProvider));
    builder.a(this.N0);
    builder.a(this.O0);
    this.P0 = builder.c();
    this.Q0 =
        bs3.c(
            new mc1(
                or0.i(moduleProvider),
                P0,
                i));
    this.R0 =
        bs3.c(
            new s41(
                f,
                or0.i(moduleProvider),
                fr0.A0(context),
                i,
                fr0.u0(context)));
    // S0 combines the constructor-made e_4 with R0, and W0 later takes both S0 and R0.
    this.S0 =
        bs3.c(
            new v21(
                e_4,
                or0.i(moduleProvider),
                R0));
    this.T0 =
        new ee1(clock, fr0.L(context));
    builder = os3.b(1, 1);
    builder.a(or0.R(moduleProvider));
    builder.b(T0);
    this.U0 = builder.c();
    this.V0 =
        bs3.c(new m91(U0));

    // W0 takes seventeen inputs drawn from many earlier groups, including d0, Y, w0, Q0, q, S0,
    // R0, V0 and k0; j() returns its value.
    this.W0 =
        bs3.c(
            new ln1(
                d0,
                Y,
                or0.A(moduleProvider),
                w0,
                or0.C(moduleProvider),
                fr0.L(context),
                Q0,
                q,
                S0,
                R0,
                fr0.k0(context),
                V0,
                fr0.X(context),
                fr0.c0(context),
                fr0.Q(context),
                fr0.o0(context),
                k0));
    // X0, Y0, a1 and b1 form a chain from t to c1; c1 also needs w0, and i() returns its value.
    this.X0 = bs3.c(new xe1(t));

    this.Y0 = new de1(X0);

    this.Z0 = new rd1(clock, G0);

    builder = os3.b(1, 1);
    builder.a(Y0);
    builder.b(Z0);
    this.a1 = builder.c();

    this.b1 = bs3.c(new ic1(a1));

    this.c1 = bs3.c(new ke1(w0, b1));
  }

  @Override
  public final p51 b() {
    return (p51) Q.a();
  }

  /**
   * Builds a new v01 and a new tx0 on each call and returns what ny0.b gives for them together
   * with six other values.
   */
  @Override
  public final ly0 h() {
    // adConfig and reporterConfig both come from b.c(), and adInfo and requestInfo both come from
    // b.a(); each result goes through ks3.b before it is used.
    qm2 adConfig = b.c();
    ks3.b(adConfig);
    em2 adInfo = b.a();
    ks3.b(adInfo);
    w51 listeners = (w51) t.a();
    k61 handlers = (k61) q0.a();
    oj2 options = or0.y(this.h).c();
    em2 requestInfo = b.a();
    ks3.b(requestInfo);
    String identifier = b.d();
    jz1 reporter = (jz1) or0.B(this.h).a();
    hm2 metadata = b.b();
    // request bundles the second b.a() result with b.d(), the jz1 from or0.B and b.b().
    p41 request = new p41(requestInfo, identifier, reporter, metadata);
    h91 tracker = (h91) u.a();
    // The size passed to zzj matches the entries added: one g call and one f call here.
    i33 listenerSetBuilder = zzfva.zzj(2);
    listenerSetBuilder.g(ab1.b(or0.y(this.h)));
    listenerSetBuilder.f(or0.z(this.h));
    o61 combinedListener = p61.c(listenerSetBuilder.h());
    v01 controller =
        new v01(adConfig, adInfo, listeners, handlers, options, request, tracker, combinedListener);
    Context context = (Context) or0.i(this.h).a();
    zn0 sdkInfo = c.c();
    int level = d.a();
    eq1 monitor = (eq1) fr0.Q(g).a();
    qm2 reporterConfig = b.c();
    ks3.b(reporterConfig);
    lr2 logger = (lr2) fr0.o0(g).a();
    tx0 eventReporter = new tx0(monitor, reporterConfig, logger);
    te1 signals = c.e();
    ks3.b(signals);
    // Three entries again match zzj(3): the set that c.g derives from R's value, then one entry
    // each from V and G0 via od1.
    i33 handlerSetBuilder = zzfva.zzj(3);
    Set moduleHandlers = c.g((v31) R.a());
    ks3.b(moduleHandlers);
    handlerSetBuilder.g(moduleHandlers);
    handlerSetBuilder.f(od1.i((ye1) V.a()));
    handlerSetBuilder.f(od1.h((bs2) G0.a()));
    zzfva handlerSet = handlerSetBuilder.h();
    // zb1 wraps the three-entry handler set before it is passed on.
    return ny0.b(
        controller,
        context,
        sdkInfo,
        level,
        eventReporter,
        signals,
        new zb1(handlerSet),
        (k51) M0.a());
  }

  @Override
  public final je1 i() {
    return (je1) c1.a();
  }

  @Override
  public final jn1 j() {
    return (jn1) W0.a();
  }
}
