/*
 * Builds a graph of qs3 providers from an app module (fr0), an ad module (qt0), an l11 network
 * state and a qm1 environment, then serves results from that graph. The constructor assigns the
 * provider fields in dependency order. Plain objects come first, then providers whose inputs are
 * earlier fields or static fr0 and qt0 accessors, and many of them are grouped into sets made with
 * os3 builders. Most getters cast the value of one provider's a(). k() and n() instead assemble
 * their results from several providers each time they are called.
 */
package e.f.b.c.h.a;

import android.content.Context;

import com.google.android.gms.internal.ads.zzfva;

import java.util.Set;

public final class lt0 extends pm1 {
    /**
     * g and h keep the two modules so that later constructor statements, k() and n() can fetch
     * more providers from them through static fr0 and qt0 accessors.
     */
    public final fr0 g;
    public final qt0 h;
    public final x21 a;
    public final rn1 b;
    public final l11 c;
    /**
     * d is the environment module; k() calls c() and e() on it directly, while the constructor
     * passes it into many providers.
     */
    public final qm1 d;
    public final u21 e_4;
    public final r41 f;
    /**
     * i through k1 are providers that the constructor fills in dependency order; methods read them
     * only by calling a() and casting the value.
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
    public final qs3 g1;
    public final qs3 h1;
    public final qs3 i1;
    public final qs3 j1;
    public final qs3 k1;

    public lt0(fr0 appModule, qt0 adModule, l11 networkState, qm1 environment, kt0 settings) {
        this.g = appModule;
        this.h = adModule;
        // a, b, e_4 and f are created directly and shared; for example a feeds k, n0 and u0, so
        // all three work on the same x21.
        a = new x21();
        b = new rn1();
        this.c = networkState;
        this.d = environment;
        e_4 = new u21();
        f = new r41();
        // i wraps the network state and is an input to most later providers, so it has to be
        // assigned before j.
        i = new m11(networkState);
        qs3 adContextProvider = qt0.k(adModule);
        qs3 appS0ForJ = fr0.s0(appModule);
        // From here many factories are wrapped with bs3.c before being stored, while others such
        // as s, t, u and E are stored as they are; callers read both kinds through a().
        j = bs3.c(new a41(adContextProvider, i, appS0ForJ));
        k = bs3.c(new l31(a, j));
        qs3 appX0ForL = fr0.x0(appModule);
        l = bs3.c(new ex0(appX0ForL));
        this.m = bs3.c(new kx0(i));
        qs3 appA0ForN = fr0.A0(appModule);
        qs3 adYForN = qt0.y(adModule);
        n = bs3.c(new dx0(i, appA0ForN, this.m, adYForN));
        qs3 appH0ForO = fr0.h0(appModule);
        o = bs3.c(new ww0(appH0ForO, n));
        // up2.b() and wp2.b() are fetched again for each provider that needs one, rather than
        // being held in a field.
        up2 upForP = up2.b();
        p = bs3.c(new bx0(n, l, upForP));
        qs3 appLForQ = fr0.L(appModule);
        qs3 appG0ForQ = fr0.g0(appModule);
        this.q = bs3.c(new ax0(l, o, appLForQ, p, appG0ForQ));
        wp2 wpForR = wp2.b();
        r = bs3.c(new fx0(this.q, wpForR, this.m));
        this.s = new he1(environment);
        t = new qn1(this.s);
        u = new sn1(b, t);
        // The two counts given to os3.b match the calls that follow: for v there are 2 b calls (k,
        // u) and 3 a calls (qt0.J, qt0.U, r).
        ns3 setBuilderV = os3.b(2, 3);
        setBuilderV.a(qt0.J(adModule));
        setBuilderV.a(qt0.U(adModule));
        setBuilderV.b(k);
        setBuilderV.a(r);
        setBuilderV.b(u);
        v = setBuilderV.c();
        // w wraps the v set and is read by c(), by k() and by Q0.
        w = bs3.c(new x51(v));
        this.x = bs3.c(j91.b());
        qs3 appLForY = fr0.L(appModule);
        this.y = bs3.c(new z21(this.x, appLForY));
        this.z = new p11(networkState);
        A = new o11(networkState);
        qs3 appXForB = fr0.X(appModule);
        qs3 appC0ForB = fr0.c0(appModule);
        qs3 adRForB = qt0.R(adModule);
        // providerM, providerZ and providerY are local aliases of fields, so later arguments and
        // the fields refer to the same provider objects.
        qs3 providerM = this.m;
        qs3 providerZ = this.z;
        qs3 providerY = this.y;
        B = bs3.c(new in2(appXForB, appC0ForB, i, A, adRForB));
        C = new fe1(environment);
        qs3 appH0ForD = fr0.h0(appModule);
        wp2 wpForD = wp2.b();
        qs3 appLForD = fr0.L(appModule);
        qs3 appV0ForD = fr0.v0(appModule);
        qs3 adCForD = qt0.C(adModule);
        qs3 appK0ForD = fr0.k0(appModule);
        qs3 adSForD = qt0.S(adModule);
        qs3 appJ0ForD = fr0.j0(appModule);
        qs3 adRForD = qt0.R(adModule);
        qs3 providerQ = this.q;
        qs3 providerS;
        // D takes fourteen inputs; providerS is assigned inside the argument list and is reused
        // later for P.
        D = bs3.c(new ow0(appH0ForD, wpForD, appLForD, appV0ForD, providerZ, i, adCForD, B, C, providerS = this.s, appK0ForD, adSForD, appJ0ForD, adRForD));
        wp2 wpForE = wp2.b();
        E = new p21(D, wpForE);
        qs3 appH0ForF = fr0.h0(appModule);
        qs3 appUForF = fr0.U(appModule);
        qs3 appQForF = fr0.Q(appModule);
        qs3 appXForF = fr0.X(appModule);
        F = bs3.c(new np1(appH0ForF, appUForF, appQForF, providerZ, i, appXForF));
        qs3 appH0ForG = fr0.h0(appModule);
        qs3 appUForG = fr0.U(appModule);
        qs3 appXForG = fr0.X(appModule);
        qs3 appO0ForG = fr0.o0(appModule);
        qs3 adWForG = qt0.w(adModule);
        qs3 providerE = E;
        qs3 providerF = F;
        qs3 providerD = D;
        // F and G are paired with a fresh wp2 in H, b0, C0 and N0, so all four share the same two
        // providers.
        G = bs3.c(new xw1(appH0ForG, appUForG, providerZ, i, appXForG, appO0ForG, adWForG));
        wp2 wpForH = wp2.b();
        H = bs3.c(new j31(providerF, wpForH, G));
        qs3 appLForI = fr0.L(appModule);
        I = bs3.c(new c31(this.x, appLForI));
        qs3 appLForJ = fr0.L(appModule);
        J = bs3.c(new g31(this.x, appLForJ));
        ns3 setBuilderK = os3.b(1, 1);
        setBuilderK.a(qt0.r(adModule));
        setBuilderK.b(J);
        K = setBuilderK.c();
        L = bs3.c(new j71(K, i));
        wp2 wpForM = wp2.b();
        M = new s11(L, wpForM);
        wp2 wpForN = wp2.b();
        N = new r21(providerD, wpForN);
        wp2 wpForO = wp2.b();
        O = bs3.c(new cx0(providerQ, wpForO, providerM));
        qs3 appH0ForP = fr0.h0(appModule);
        qs3 appA0ForP = fr0.A0(appModule);
        qs3 adXForP = qt0.x(adModule);
        qs3 providerX = this.x;
        P = bs3.c(new ve1(appH0ForP, providerS, i, appA0ForP, adXForP));
        Q = new vd1(environment, P);
        // R gathers 7 b entries (qt0.P, qt0.i, H, I, M, N, Q) and 3 a entries (qt0.M, qt0.o, O); S
        // wraps R and is read by b(), T, k1 and n().
        ns3 setBuilderR = os3.b(7, 3);
        setBuilderR.b(qt0.P(adModule));
        setBuilderR.b(qt0.i(adModule));
        setBuilderR.a(qt0.M(adModule));
        setBuilderR.a(qt0.o(adModule));
        setBuilderR.b(H);
        setBuilderR.b(I);
        setBuilderR.b(M);
        setBuilderR.b(N);
        setBuilderR.a(O);
        setBuilderR.b(Q);
        R = setBuilderR.c();
        S = bs3.c(new q51(R));
        qs3 appV0ForT = fr0.v0(appModule);
        wp2 wpForT = wp2.b();
        // T feeds U, D0, I0 and b1, and k() reads it to build its set through d.g.
        T = bs3.c(new w31(S, i, appV0ForT, wpForT));
        U = new zd1(environment, T);
        qs3 appH0ForV = fr0.h0(appModule);
        qs3 adZForV = qt0.z(adModule);
        V = new be1(environment, appH0ForV, adZForV);
        W = new sd1(environment);
        qs3 appH0ForX = fr0.h0(appModule);
        qs3 appW0ForX = fr0.w0(appModule);
        qs3 adXForX = qt0.x(adModule);
        X = bs3.c(new ze1(V, appH0ForX, appW0ForX, W, adXForX));
        wp2 wpForY = wp2.b();
        Y = new ce1(environment, X, wpForY);
        // Z has 5 b entries (qt0.O, qt0.T, providerY, providerE, Y) and 3 a entries (qt0.I, qt0.p,
        // U); a0 wraps it and is read by d(), t0, W0, j1, k1 and n().
        ns3 setBuilderZ = os3.b(5, 3);
        setBuilderZ.b(qt0.O(adModule));
        setBuilderZ.a(qt0.I(adModule));
        setBuilderZ.a(qt0.p(adModule));
        setBuilderZ.b(qt0.T(adModule));
        setBuilderZ.b(providerY);
        setBuilderZ.b(providerE);
        setBuilderZ.a(U);
        setBuilderZ.b(Y);
        Z = setBuilderZ.c();
        a0 = bs3.c(new g61(Z));
        wp2 wpForB0 = wp2.b();
        b0 = bs3.c(new i31(providerF, wpForB0, G));
        // From here the modules are reached through this.g and this.h instead of the parameters;
        // both name the same objects.
        qs3 appLForC0 = fr0.L(this.g);
        qs3 providerXCopy;
        // providerXCopy aliases x and is passed again to k0 and v0.
        c0 = bs3.c(new y21(providerXCopy = providerX, appLForC0));
        wp2 wpForD0 = wp2.b();
        qs3 providerDCopy;
        d0 = new o21(providerDCopy = providerD, wpForD0);
        ns3 setBuilderLowerE0 = os3.b(5, 2);
        setBuilderLowerE0.b(qt0.N(this.h));
        setBuilderLowerE0.b(qt0.h(this.h));
        setBuilderLowerE0.a(qt0.L(this.h));
        setBuilderLowerE0.a(qt0.m(this.h));
        setBuilderLowerE0.b(b0);
        setBuilderLowerE0.b(c0);
        setBuilderLowerE0.b(d0);
        e0 = setBuilderLowerE0.c();
        f0 = bs3.c(new v41(e0));
        qs3 appC0ForG0 = fr0.c0(this.g);
        g0 = bs3.c(new vc1(i, appC0ForG0));
        wp2 wpForLowerH0 = wp2.b();
        h0 = new n21(g0, wpForLowerH0);
        ns3 setBuilderI0 = os3.b(1, 1);
        setBuilderI0.a(qt0.v(this.h));
        setBuilderI0.b(h0);
        i0 = setBuilderI0.c();
        j0 = bs3.c(new tc1(i0));
        qs3 appLForK0 = fr0.L(this.g);
        k0 = bs3.c(new k31(providerXCopy, appLForK0));
        ns3 setBuilderLowerL0 = os3.b(1, 1);
        setBuilderLowerL0.a(qt0.s(this.h));
        setBuilderLowerL0.b(k0);
        l0 = setBuilderLowerL0.c();
        qs3 providerM0;
        // m0 and the local providerM0 hold the same provider; the local is passed to j1.
        m0 = providerM0 = bs3.c(new pc1(l0));
        n0 = bs3.c(new m31(a, j));
        wp2 wpForO0 = wp2.b();
        o0 = new s21(providerDCopy, wpForO0);
        p0 = new wd1(environment, P);
        qt0 adModuleForQ0 = this.h;
        qs3 adKForQ0 = qt0.k(adModuleForQ0);
        qs3 appA0ForQ0 = fr0.A0(this.g);
        qs3 adZForQ0 = qt0.z(adModuleForQ0);
        q0 = new ud1(environment, adKForQ0, appA0ForQ0, i, adZForQ0);
        // r0 collects 8 b entries and 3 a entries (qt0.K, qt0.q, qt0.V); s0 wraps it for k(), k1
        // and n().
        ns3 setBuilderR0 = os3.b(8, 3);
        setBuilderR0.b(qt0.Q(this.h));
        setBuilderR0.b(qt0.j(this.h));
        setBuilderR0.b(qt0.l(this.h));
        setBuilderR0.a(qt0.K(this.h));
        setBuilderR0.a(qt0.q(this.h));
        setBuilderR0.a(qt0.V(this.h));
        setBuilderR0.b(qt0.t(this.h));
        setBuilderR0.b(n0);
        setBuilderR0.b(o0);
        setBuilderR0.b(p0);
        setBuilderR0.b(q0);
        r0 = setBuilderR0.c();
        s0 = bs3.c(new l61(r0));
        t0 = bs3.c(new r11(a0));
        u0 = new f31(a, t0);
        qs3 appLForV0 = fr0.L(this.g);
        v0 = bs3.c(new e31(providerXCopy, appLForV0));
        wp2 wpForW0 = wp2.b();
        w0 = bs3.c(new hx0(this.q, wpForW0, this.m));
        x0 = new xd1(environment, P);
        ns3 setBuilderLowerY0 = os3.b(3, 2);
        setBuilderLowerY0.a(qt0.W(this.h));
        setBuilderLowerY0.b(u0);
        setBuilderLowerY0.b(v0);
        setBuilderLowerY0.a(w0);
        setBuilderLowerY0.b(x0);
        y0 = setBuilderLowerY0.c();
        qs3 providerZ0;
        z0 = providerZ0 = bs3.c(new g71(y0));
        // A0 has no b entries and one a entry, which matches os3.b(0, 1).
        ns3 setBuilderA0 = os3.b(0, 1);
        setBuilderA0.a(qt0.A(this.h));
        A0 = setBuilderA0.c();
        B0 = bs3.c(new id1(A0));
        wp2 wpForC0 = wp2.b();
        C0 = bs3.c(new h31(providerF, wpForC0, G));
        D0 = new td1(environment, T);
        ns3 setBuilderUpperE0 = os3.b(1, 1);
        setBuilderUpperE0.b(C0);
        setBuilderUpperE0.a(D0);
        E0 = setBuilderUpperE0.c();
        F0 = bs3.c(new r91(E0));
        qs3 appLForG0 = fr0.L(this.g);
        G0 = bs3.c(new b31(this.x, appLForG0));
        wp2 wpForUpperH0 = wp2.b();
        H0 = new q21(D, wpForUpperH0);
        I0 = new pd1(environment, T);
        qs3 appH0ForJ0 = fr0.h0(this.g);
        qs3 adRForJ0 = qt0.R(this.h);
        J0 = bs3.c(new cs2(appH0ForJ0, adRForJ0));
        K0 = new qd1(environment, J0);
        ns3 setBuilderUpperL0 = os3.b(3, 2);
        setBuilderUpperL0.a(qt0.n(this.h));
        setBuilderUpperL0.b(G0);
        setBuilderUpperL0.b(H0);
        setBuilderUpperL0.a(I0);
        setBuilderUpperL0.b(K0);
        L0 = setBuilderUpperL0.c();
        M0 = new l51(L0);
        wp2 wpForN0 = wp2.b();
        N0 = bs3.c(new a31(F, wpForN0, G));
        // O0 holds only the N0 entry, which matches os3.b(1, 0).
        ns3 setBuilderO0 = os3.b(1, 0);
        setBuilderO0.b(N0);
        O0 = setBuilderO0.c();
        wp2 wpForP0 = wp2.b();
        qs3 appV0ForP0 = fr0.v0(this.g);
        P0 = bs3.c(new m51(M0, O0, wpForP0, appV0ForP0));
        Q0 = bs3.c(new xe1(w));
        R0 = new de1(Q0);
        S0 = new rd1(environment, J0);
        ns3 setBuilderT0 = os3.b(1, 1);
        setBuilderT0.a(R0);
        setBuilderT0.b(S0);
        T0 = setBuilderT0.c();
        U0 = bs3.c(new ic1(T0));
        V0 = bs3.c(new ke1(z0, U0));
        W0 = bs3.c(new lm1(a0, i));
        X0 = new yd1(environment, W0);
        ns3 setBuilderUpperY0 = os3.b(1, 0);
        setBuilderUpperY0.b(X0);
        Y0 = setBuilderUpperY0.c();
        Z0 = bs3.c(new ad1(Y0));
        wp2 wpForA1 = wp2.b();
        a1 = bs3.c(new gx0(this.q, wpForA1, this.m));
        b1 = new ae1(environment, T);
        // c1 has three a entries and no b entries; d1 combines it with the ad context provider and
        // i.
        ns3 setBuilderC1 = os3.b(0, 3);
        setBuilderC1.a(qt0.u(this.h));
        setBuilderC1.a(a1);
        setBuilderC1.a(b1);
        c1 = setBuilderC1.c();
        qs3 adKForD1 = qt0.k(this.h);
        qs3 providerD1;
        d1 = providerD1 = bs3.c(new mc1(adKForD1, c1, i));
        qs3 adKForE1 = qt0.k(this.h);
        fr0 appModuleForE1 = this.g;
        qs3 appA0ForE1 = fr0.A0(appModuleForE1);
        qs3 appU0ForE1 = fr0.u0(appModuleForE1);
        qs3 providerE1;
        // e1 has to exist before f1 because v21 takes it as an input.
        e1 = providerE1 = bs3.c(new s41(f, adKForE1, appA0ForE1, i, appU0ForE1));
        qs3 adKForF1 = qt0.k(this.h);
        qs3 providerF1;
        f1 = providerF1 = bs3.c(new v21(e_4, adKForF1, e1));
        qs3 appLForG1 = fr0.L(this.g);
        this.g1 = new ee1(environment, appLForG1);
        ns3 setBuilderH1 = os3.b(1, 1);
        setBuilderH1.a(qt0.g(this.h));
        setBuilderH1.b(this.g1);
        this.h1 = setBuilderH1.c();
        qs3 providerI1;
        i1 = providerI1 = bs3.c(new m91(this.h1));
        qt0 adModuleForJ1 = this.h;
        qs3 adFForJ1 = qt0.F(adModuleForJ1);
        qs3 adHForJ1 = qt0.H(adModuleForJ1);
        fr0 appModuleForJ1 = this.g;
        qs3 appLForJ1 = fr0.L(appModuleForJ1);
        qs3 appK0ForJ1 = fr0.k0(appModuleForJ1);
        qs3 appXForJ1 = fr0.X(appModuleForJ1);
        qs3 appC0ForJ1 = fr0.c0(appModuleForJ1);
        qs3 appQForJ1 = fr0.Q(appModuleForJ1);
        qs3 appO0ForJ1 = fr0.o0(appModuleForJ1);
        // j1 combines seventeen inputs, mixing fields, locals that alias fields, and module
        // accessors.
        j1 = bs3.c(new ln1(f0, a0, adFForJ1, providerZ0, adHForJ1, appLForJ1, providerD1, this.q, providerF1, providerE1, appK0ForJ1, providerI1, appXForJ1, appC0ForJ1, appQForJ1, appO0ForJ1,
                providerM0));
        qs3 adHForK1 = qt0.H(this.h);
        // k1 draws on the same eleven providers that n() passes to c42.
        k1 = bs3.c(new i32(f0, m0, S, a0, s0, P0, adHForK1, B0, z0, Z0, F0));
    }

    /**
     * a() through j(), l() and m() each return the cast value of one provider field's a().
     */
    @Override
    public final u41 a() {
        return (u41) f0.a();
    }

    @Override
    public final p51 b() {
        return (p51) S.a();
    }

    @Override
    public final w51 c() {
        return (w51) w.a();
    }

    @Override
    public final f61 d() {
        return (f61) a0.a();
    }

    @Override
    public final f71 h() {
        return (f71) z0.a();
    }

    @Override
    public final zc1 i() {
        return (zc1) Z0.a();
    }

    @Override
    public final je1 j() {
        return (je1) V0.a();
    }

    /**
     * Builds om1 by hand at each call: it forms v01, reads the context and environment values,
     * builds zb1 from a three-part set, and passes these with other provider values to rm1.b.
     */
    @Override
    public final om1 k() {
        // Each value taken from the network state is passed through ks3.b before it is used.
        qm2 queueMessage = c.c();
        ks3.b(queueMessage);
        em2 emValue = c.a();
        ks3.b(emValue);
        w51 w51Value = (w51) this.w.a();
        k61 k61Value = (k61) s0.a();
        oj2 ojValue = qt0.D(this.h).c();
        // c.a() is called once more here for p41, and again before the final call, so each
        // argument gets its own result.
        em2 emValueForP = c.a();
        ks3.b(emValueForP);
        String text = c.d();
        jz1 jzValue = (jz1) qt0.G(this.h).a();
        hm2 hmValue = c.b();
        p41 p41Value = new p41(emValueForP, text, jzValue, hmValue);
        h91 h91Value = (h91) x.a();
        // The list is created with size 2 for the two add calls that follow; p61.c turns it into
        // o61.
        i33 listBuilder = zzfva.zzj(2);
        listBuilder.g(ab1.b(qt0.D(this.h)));
        listBuilder.f(qt0.E(this.h));
        o61 o61Value = p61.c(listBuilder.h());
        v01 v01Value = new v01(queueMessage, emValue, w51Value, k61Value, ojValue, p41Value, h91Value, o61Value);
        // The context comes from the same qt0.k accessor that feeds j, q0, d1, e1 and f1.
        Context context = (Context) qt0.k(this.h).a();
        od1 environmentModule = this.d;
        zn0 zn0Value = environmentModule.c();
        te1 te1Value = environmentModule.e();
        ks3.b(te1Value);
        i33 setBuilder = zzfva.zzj(3);
        // The set combines entries from d.g applied to T's v31 value with the od1.i result from X
        // and the od1.h result from J0.
        Set set = this.d.g((v31) T.a());
        ks3.b(set);
        setBuilder.g(set);
        setBuilder.f(od1.i((ye1) X.a()));
        setBuilder.f(od1.h((bs2) J0.a()));
        zzfva items = setBuilder.h();
        zb1 zb1Value = new zb1(items);
        k51 k51Value = (k51) P0.a();
        s61 s61Value = (s61) qt0.F(this.h).a();
        q11 q11Value = (q11) t0.a();
        em2 emValueForResult = c.a();
        ks3.b(emValueForResult);
        // The last two arguments are fetched directly from module accessors, not from fields.
        return rm1.b(v01Value, context, zn0Value, te1Value, zb1Value, k51Value, s61Value, q11Value, emValueForResult, (bw2) fr0.V(g).a(), (sm2) qt0.B(this.h).a());
    }

    @Override
    public final jn1 l() {
        return (jn1) j1.a();
    }

    @Override
    public final h32 m() {
        return (h32) k1.a();
    }

    /**
     * Builds a new c42 on every call from the current values of the same eleven providers that k1
     * uses.
     */
    @Override
    public final c42 n() {
        return new c42((u41) f0.a(), (oc1) m0.a(), (p51) S.a(), (f61) a0.a(), (k61) s0.a(), (k51) P0.a(),
                (u91) qt0.H(h).a(), (hd1) B0.a(), (f71) z0.a(), (zc1) Z0.a(), (q91) F0.a());
    }
}
