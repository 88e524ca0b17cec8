/*
 * Wires a component's object graph. The constructor turns its module arguments into qs3 providers,
 * one per field, each built only from providers assigned before it. The overridden methods hand
 * out instances either by calling a() on one provider and casting, or by creating a child object
 * around this component through c. The static methods expose single providers to other classes in
 * the package: ft0, for one, builds its own providers on top of the ones returned by o0, W, L, H
 * and A0. No field changes after the constructor returns.
 */
package e.f.b.c.h.a;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class fr0 extends up0 {
    /**
     * Field initializers run before the constructor body, so c already refers to this component
     * when the factory methods and t() pass it to the child objects they create.
     */
    public final fr0 c = this;
    /**
     * Keeps the primary module so that D() can return it; the constructor also passes it to the
     * providers that need it.
     */
    public final xp0 b;
    public final qs3 d;
    public final qs3 e_4;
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

    // Builds the component's provider graph from the given modules.
    public fr0(xp0 module, xt0 valuesModule, fr2 signalsModule, ku0 servicesModule, zn2 clockModule, er0 marker) {
        this.b = module;
        // Every line below builds its provider from fields assigned above it, so a line cannot
        // move above the lines that assign its arguments. For example, f needs d and e_4, and g
        // needs f.
        this.d = new au0(valuesModule);
        this.e_4 = bs3.c(new jq0(module));
        this.f = ps3.b(new pu0(this.d, this.e_4));
        // g stays unwrapped and is used only to build h, which wraps it with bs3.c and feeds l.
        this.g = new jr2(wp2.b(), this.f);
        this.h = bs3.c(this.g);
        // fs2 reads its first two providers through direct casts to aq0 and lq0, not through a().
        // G therefore depends on i and j staying bare aq0 and lq0 objects rather than wrapped
        // ones.
        this.i = new aq0(module);
        this.j = new lq0(module);
        this.k = new vr2(this.i, this.j);
        this.l = bs3.c(new tr2(this.h, yr2.b(), this.k));
        this.m = new as2(yr2.b(), this.k);
        this.n = bs3.c(dq2.b());
        this.o = bs3.c(new bq2(this.n));
        this.p = bs3.c(new nr2(this.l, this.m, this.o));
        this.q = bs3.c(qp2.b());
        this.r = bs3.c(sp2.b());
        this.s = bs3.c(new ao2(clockModule));
        this.t = new su0(servicesModule, this.i);
        this.u = bs3.c(wn1.b());
        this.v = bs3.c(new yn1(this.t, this.u));
        this.w = bs3.c(new gq0(module, this.v));
        this.x = bs3.c(new k52(wp2.b()));
        this.y = new bq0(module);
        this.z = bs3.c(new iq0(module));
        this.A = bs3.c(new mq1(wp2.b(), this.f, this.k, yr2.b()));
        this.B = bs3.c(new oq1(this.z, this.A));
        this.C = bs3.c(new bx1(this.z, this.p));
        this.D = bs3.c(new eq0(this.C, wp2.b()));
        // E comes from a builder whose only entry is D, and F wraps that result.
        ns3 builder = os3.b(0, 1);
        builder.a(this.D);
        this.E = builder.c();
        this.F = new vb1(this.E);
        // G is an fs2 over i, j and u. It feeds H, Q, V, t0 and w0, and B() returns its value.
        this.G = bs3.c(new fs2(this.i, this.j, this.u, sq0.a(), vq0.a()));
        this.H = bs3.c(new js1(this.q, this.i, this.y, wp2.b(), this.v, this.o, this.B, this.j, this.F, this.G));
        this.I = bs3.c(new fv0(servicesModule));
        this.J = bs3.c(new do1(wp2.b()));
        this.K = bs3.c(new dt1(this.i, this.j));
        this.L = bs3.c(new et1(this.i));
        this.M = bs3.c(new at1(this.i));
        this.N = bs3.c(new bt1(this.H, this.u));
        this.O = bs3.c(new ct1(this.K, this.L, this.M, this.i, this.j, this.N));
        this.P = new cq0(module);
        // Q combines twelve providers, among them H, O and G, and f() returns its value.
        this.Q = bs3.c(new ju0(this.i, this.j, this.v, this.w, this.x, this.H, this.I, this.J, this.O, this.P, this.G, this.t));
        // R wraps the component itself with ds3.b. Through it Z, s0 and, via the static H
        // accessor, ft0 can take the whole component as a dependency.
        this.R = ds3.b(this);
        this.S = bs3.c(new dq0(module));
        this.T = new yt0(valuesModule);
        this.U = bs3.c(new vy1(this.i, wp2.b()));
        this.V = bs3.c(new jt2(this.i, wp2.b(), this.f, this.G));
        this.W = bs3.c(new fq1(this.A, wp2.b()));
        this.X = bs3.c(new am1(this.i, this.q, this.S, this.j, this.T, qu0.a(), this.U, this.V, this.W, this.p));
        this.Y = bs3.c(new mq0(this.X, wp2.b()));
        // Z is the only provider here that takes R together with eight other inputs, and s()
        // returns its value.
        this.Z = bs3.c(new e.f.b.c.a.d0.a.d_2(this.R, this.i, this.S, this.Y, wp2.b(), this.o, this.A, this.V, this.j));
        this.a0 = bs3.c(new e.f.b.c.a.d0.a.t(this.A));
        this.b0 = bs3.c(new dz1(this.i, this.U, this.f, this.W, this.p));
        this.c0 = bs3.c(nn2.b());
        this.d0 = bs3.c(new zp0(module));
        // e0 and g0 are both built from the module and from d0, the zp0 provider assigned just
        // above.
        this.e0 = new nq0(module, this.d0);
        this.f0 = bs3.c(new rq1(this.s));
        this.g0 = new yp0(module, this.d0);
        this.h0 = bs3.c(yp2.b());
        this.i0 = new zd2(wp2.b(), this.i);
        this.j0 = bs3.c(new ea2(this.i0, this.s));
        this.k0 = bs3.c(s82.b());
        this.l0 = new t92(wp2.b(), this.i);
        this.m0 = bs3.c(new da2(this.l0, this.s));
        this.n0 = bs3.c(new fa2(this.s));
        this.o0 = new lu0(this.i);
        this.p0 = bs3.c(qn2.b());
        this.q0 = new zt0(valuesModule);
        this.r0 = bs3.c(new fq0(module, this.v));
        this.s0 = new hq0(module, this.R);
        this.t0 = new uq0(this.i, this.G);
        this.u0 = bs3.c(qq0.a());
        this.v0 = new bu0(valuesModule);
        this.w0 = bs3.c(new gr2(signalsModule, this.i, this.j, this.G));
        this.x0 = new cu0(valuesModule);
        // y0 combines o and s, the same two providers j() reads to build each o71.
        this.y0 = new ry0(this.o, this.s);
        this.z0 = bs3.c(io2.b());
        this.A0 = bs3.c(zo2.b());
        this.B0 = bs3.c(new mu0(this.i));
        this.C0 = bs3.c(bp.b());
        this.D0 = bs3.c(new kf2(this.i));
    }

    /**
     * Each accessor of this form calls a() on one provider and casts the result. The cast throws
     * ClassCastException if the provider yields another type.
     */
    @Override
    public final lr2 A() {
        return (lr2) this.p.a();
    }

    @Override
    public final ss2 B() {
        return (ss2) this.G.a();
    }

    @Override
    public final x63 C() {
        return (x63) this.r.a();
    }

    @Override
    public final Executor b() {
        return (Executor) this.q.a();
    }

    @Override
    public final ScheduledExecutorService c() {
        return (ScheduledExecutorService) this.o.a();
    }

    @Override
    public final iu0 f() {
        return (iu0) this.Q.a();
    }

    /**
     * Unlike the other accessors, j() creates a new o71 on every call. It takes the current values
     * of o and s instead of returning a provider's value.
     */
    @Override
    public final o71 j() {
        ScheduledExecutorService service = (ScheduledExecutorService) this.o.a();
        e.f.b.c.e.n.e_2 clock = (e.f.b.c.e.n.e_2) this.s.a();
        return new o71(service, clock);
    }

    @Override
    public final zs1 o() {
        return (zs1) this.O.a();
    }

    @Override
    public final cz1 p() {
        return (cz1) this.b0.a();
    }

    @Override
    public final e.f.b.c.a.d0.a.s q() {
        return (e.f.b.c.a.d0.a.s) this.a0.a();
    }

    @Override
    public final e.f.b.c.a.d0.a.c_2 s() {
        return (e.f.b.c.a.d0.a.c_2) this.Z.a();
    }

    /**
     * Builds a new dr0 on every call from this component and the caller's parameters; nothing is
     * cached.
     */
    @Override
    public final ke2 t(wf2 parameters) {
        return new dr0(this.c, parameters, null);
    }

    @Override
    public final kn2 y() {
        return (kn2) this.c0.a();
    }

    @Override
    public final vn2 z() {
        return (vn2) this.Y.a();
    }

    /**
     * Each static accessor from here on returns one field of the given component. The accessor's
     * name does not match the field it returns (A0 returns j, o0 returns p), so check the body
     * before using one.
     */
    public static qs3 A0(fr0 component) {
        return component.j;
    }

    public static qs3 B0(fr0 component) {
        return component.Y;
    }

    public static qs3 C0(fr0 component) {
        return component.x;
    }

    /**
     * D is the only static accessor that returns the module rather than a qs3 provider.
     */
    public static xp0 D(fr0 component) {
        return component.b;
    }

    public static qs3 E(fr0 component) {
        return component.g0;
    }

    public static qs3 F(fr0 component) {
        return component.H;
    }

    public static qs3 G(fr0 component) {
        return component.k0;
    }

    /**
     * Returns R, through which callers such as ft0 receive the component itself as a dependency.
     */
    public static qs3 H(fr0 component) {
        return component.R;
    }

    public static qs3 I(fr0 component) {
        return component.o0;
    }

    public static qs3 J(fr0 component) {
        return component.m0;
    }

    public static qs3 K(fr0 component) {
        return component.j0;
    }

    public static qs3 L(fr0 component) {
        return component.q;
    }

    public static qs3 M(fr0 component) {
        return component.u;
    }

    public static qs3 N(fr0 component) {
        return component.J;
    }

    public static qs3 O(fr0 component) {
        return component.D0;
    }

    public static qs3 P(fr0 component) {
        return component.c0;
    }

    public static qs3 Q(fr0 component) {
        return component.W;
    }

    public static qs3 R(fr0 component) {
        return component.A;
    }

    public static qs3 S(fr0 component) {
        return component.f0;
    }

    public static qs3 T(fr0 component) {
        return component.v;
    }

    public static qs3 U(fr0 component) {
        return component.p0;
    }

    public static qs3 V(fr0 component) {
        return component.B0;
    }

    public static qs3 W(fr0 component) {
        return component.z0;
    }

    public static qs3 X(fr0 component) {
        return component.U;
    }

    public static qs3 Y(fr0 component) {
        return component.r;
    }

    public static qs3 Z(fr0 component) {
        return component.A0;
    }

    public static qs3 a0(fr0 component) {
        return component.C0;
    }

    public static qs3 b0(fr0 component) {
        return component.e0;
    }

    public static qs3 c0(fr0 component) {
        return component.V;
    }

    public static qs3 d0(fr0 component) {
        return component.T;
    }

    public static qs3 e0(fr0 component) {
        return component.d0;
    }

    public static qs3 f0(fr0 component) {
        return component.u0;
    }

    public static qs3 g0(fr0 component) {
        return component.s;
    }

    public static qs3 h0(fr0 component) {
        return component.i;
    }

    public static qs3 i0(fr0 component) {
        return component.G;
    }

    public static qs3 j0(fr0 component) {
        return component.q0;
    }

    public static qs3 k0(fr0 component) {
        return component.S;
    }

    public static qs3 l0(fr0 component) {
        return component.O;
    }

    public static qs3 m0(fr0 component) {
        return component.t0;
    }

    public static qs3 n0(fr0 component) {
        return component.h0;
    }

    public static qs3 o0(fr0 component) {
        return component.p;
    }

    public static qs3 p0(fr0 component) {
        return component.r0;
    }

    public static qs3 q0(fr0 component) {
        return component.w;
    }

    public static qs3 r0(fr0 component) {
        return component.n0;
    }

    public static qs3 s0(fr0 component) {
        return component.v0;
    }

    public static qs3 t0(fr0 component) {
        return component.y0;
    }

    public static qs3 u0(fr0 component) {
        return component.x0;
    }

    public static qs3 v0(fr0 component) {
        return component.o;
    }

    public static qs3 w0(fr0 component) {
        return component.I;
    }

    public static qs3 x0(fr0 component) {
        return component.w0;
    }

    public static qs3 y0(fr0 component) {
        return component.s0;
    }

    public static qs3 z0(fr0 component) {
        return component.z;
    }

    /**
     * Each factory method of this form creates a new child object on every call and gives it this
     * component and null. None of them keeps or reuses what it creates.
     */
    @Override
    public final ux0 g() {
        return new qr0(this.c, null);
    }

    @Override
    public final fy0 h() {
        return new mr0(this.c, null);
    }

    @Override
    public final pz0 i() {
        return new as0(this.c, null);
    }

    @Override
    public final le1 k() {
        return new zs0(this.c, null);
    }

    @Override
    public final hf1 l() {
        return new zq0(this.c, null);
    }

    @Override
    public final sm1 m() {
        return new ot0(this.c, null);
    }

    @Override
    public final nr1 n() {
        return new ts0(this.c, null);
    }

    @Override
    public final e.f.b.c.a.d0.a.w r() {
        return new st0(this.c, null);
    }

    @Override
    public final wg2 u() {
        return new ur0(this.c, null);
    }

    @Override
    public final mi2 v() {
        return new es0(this.c, null);
    }

    @Override
    public final hk2 w() {
        return new dt0(this.c, null);
    }

    @Override
    public final xl2 x() {
        return new ht0(this.c, null);
    }
}
