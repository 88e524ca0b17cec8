/*
 * Builds a fixed graph of qs3 providers in one constructor, from an fr0 application object and
 * further constructor arguments, then hands parts of that graph out through overridden methods and
 * static accessors. Each provider is created from providers assigned above it, so the
 * constructor's order is also its dependency order. Some results are wrapped with bs3.c or ds3,
 * and the rest are used as constructed. Related providers are gathered into keyed maps (gs3, js3)
 * or counted groups (os3), and each map or group feeds one consumer. The overrides a, b and d call
 * a() on f2, R0 and K0 and cast the result, while c builds a new xs0 from this component.
 */
package e.f.b.c.h.a;

import com.google.android.gms.internal.ads.zzfhj;

/**
 * Wires the providers used to request and render ads.
 */
public final class bt0 extends me1 {
    /**
     * Refers to the component itself. Java runs this field initializer before the constructor
     * body, so l1 can already be built from c and c() can pass it to xs0.
     */
    public final bt0 c = this;
    /**
     * The application object that every fr0 static call reads from; c() also passes it into each
     * new xs0.
     */
    public final fr0 b;
    /**
     * Holds the same clock argument that the constructor passes directly to the many
     * single-argument clock providers below (u, B1, Y1, h2, k2 and the rest); it is kept here for
     * the static accessor w.
     */
    public final oa1 a;
    /**
     * Every provider field is final and assigned once in the constructor. Java rejects reading a
     * field by its simple or this-qualified name before it is assigned, so moving a line above the
     * line that builds one of its inputs fails to compile rather than passing null.
     */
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

    public bt0(
        fr0 app, d21 dataSource, co2 cookieStore, p31 pageStore,
        sq1 scheduler, oa1 clock, i41 resourceHolder, v42 validator,
        qm2 queueMessage, xj2 config, wi2 sessionSource, at0 module) {
        this.b = app;
        this.a = clock;
        // Each fr0 static call returns a provider taken from app. The same accessor, such as h0 or
        // b0, is called again for every consumer rather than kept in a shared local.
        qs3 schedulerSrc = fr0.h0(app);
        qs3 dataSrc = fr0.b0(app);
        // d is built from the h0 and b0 providers of app and is later passed to both e_4 and the
        // l92 provider Y, so it has to be assigned before either.
        this.d = bs3.c(new fo2(schedulerSrc, dataSrc));
        e_4 = new do2(cookieStore, this.d);
        qs3 holderSrc = fr0.h0(app);
        f = new bu1(holderSrc);
        g = bs3.c(eu1.b());
        qs3 responseSrc = fr0.h0(app);
        qs3 resourceSrc = fr0.A0(app);
        pe1 pipelineOpts = pe1.b();
        // h combines f, g and the pe1 options. It is passed both to j and to A, so the j family
        // and the signals map below share this one object.
        h = bs3.c(new go1(responseSrc, f,
            resourceSrc, pipelineOpts, g));
        // i wraps the config argument; j uses it right away and k0 uses it later.
        this.i = ds3.c(config);
        // j is the common input of six providers of different classes (k, H1, T1, o2, t2, z2),
        // each built as j plus a fresh wp2.b() value.
        j = bs3.c(new yo1(h,
            this.i));
        wp2 lazyHandle = wp2.b();
        k = bs3.c(new io1(j, lazyHandle));
        // l wraps resourceHolder and is one of the widest-shared inputs here: n, v, V, the group
        // entries Y through H0, S0, u1, Q1, U1 and f2 all take it.
        this.l = new n41(resourceHolder);
        m = bs3.c(zt1.b());
        qs3 fetchSrc = fr0.R(app);
        qs3 fetchDataSrc = fr0.b0(app);
        re1 retry = re1.b();
        // n, built from two app providers, l, m and a re1 value, is reused by o, D, the collector
        // Y and S0.
        n = bs3.c(new aq1(fetchSrc, fetchDataSrc,
            this.l, m, retry));
        qs3 bufferSrc = fr0.R(app);
        // o is passed to r, W1 and A2. Each of these is built as o, a fresh wp2.b() value and q,
        // and only the class differs.
        o = bs3.c(new qp1(n, bufferSrc));
        this.p = bs3.c(new fu1(g));
        qs3 bannerSrc = fr0.o0(app);
        qs3 bannerDataSrc = fr0.b0(app);
        q = bs3.c(new zw1(this.p, bannerSrc, bannerDataSrc));
        wp2 lazyLoader = wp2.b();
        r = bs3.c(new sp1(o, lazyLoader, q));
        qs3 dispatchSrc = fr0.S(app);
        qs3 dispatchSrc2 = fr0.H(app);
        // s is shared by nine providers (t, H, X1, g2, j2, p2, u2, B2, F2). Each takes the
        // scheduler argument, s and its own wp2.b() value.
        this.s = bs3.c(new dr1(dispatchSrc, dispatchSrc2));
        wp2 lazyRequester = wp2.b();
        t = new uq1(scheduler, this.s, lazyRequester);
        // u is the first of many providers built from the clock argument alone. Later examples
        // include B1, Y1, h2, k2 and q2, down to Q2.
        u = new va1(clock);
        qs3 pageSrc = fr0.l0(app);
        this.v = bs3.c(new ts1(pageSrc, this.l));
        wp2 lazyPage = wp2.b();
        w = new qs1(this.v, lazyPage);
        x = bs3.c(po1.b());
        y = bs3.c(ro1.b());
        // The size passed to gs3.c matches the number of entries put right after it: two zzfhj
        // keys here. The resulting map z is then combined with h in A.
        fs3 signalsBuilder = gs3.c(2);
        signalsBuilder.b(zzfhj.SIGNALS, x);
        signalsBuilder.b(zzfhj.RENDERER, y);
        this.z = signalsBuilder.c();
        A = new lp1(h, this.z);
        wp2 lazySignals = wp2.b();
        B = bs3.c(new so1(lazySignals, A));
        // The two numbers passed to os3.b match the entries that follow: the first counts b()
        // calls and the second counts a() calls. Here that is 2 and 0, and every os3 group below
        // keeps this pairing, so adding an entry means raising the matching count.
        ns3 policyBuilder = os3.b(2, 0);
        policyBuilder.b(wp1.b());
        policyBuilder.b(yp1.b());
        C = policyBuilder.c();
        qs3 requestSrc = fr0.g0(app);
        D = bs3.c(new iq1(n, C, requestSrc));
        ns3 trackerBuilder = os3.b(1, 0);
        trackerBuilder.b(dx1.b());
        E = trackerBuilder.c();
        F = bs3.c(new gx1(E, this.p));
        wp2 lazyRecords = wp2.b();
        G = bs3.c(new up1(D, lazyRecords, F));
        wp2 lazyCookies = wp2.b();
        H = new br1(scheduler, this.s, lazyCookies);
        I = bs3.c(vx1.b());
        qs3 eventSrc = fr0.h0(app);
        J = new lx1(eventSrc);
        qs3 eventRouterSrc = fr0.Y(app);
        K = new px1(J, eventRouterSrc);
        qs3 eventBusSrc = fr0.E(app);
        L = new yx1(K, eventBusSrc);
        M = new gy1(I, L);
        wp2 lazyEvents = wp2.b();
        N = bs3.c(new jx1(M, lazyEvents));
        // Mixed group: B and H are added through a() and G and N through b(), matching the counts
        // 2 and 2. P wraps the finished group O, and Q is built on P.
        ns3 interceptorBuilder = os3.b(2, 2);
        interceptorBuilder.a(B);
        interceptorBuilder.b(G);
        interceptorBuilder.a(H);
        interceptorBuilder.b(N);
        O = interceptorBuilder.c();
        P = new er2(O);
        wp2 lazyUrl = wp2.b();
        qs3 urlSrc = fr0.v0(app);
        // Q is one of the central providers. U, M0, o1, q1, x1, F1 and f2 all receive it.
        Q = bs3.c(new dr2(lazyUrl, urlSrc, P));
        qs3 recordSrc = fr0.h0(app);
        // R combines resourceHolder with app's h0 and is passed very widely below, to S, T, U, e0,
        // x0, E0, V0, m1, p1, t1, u1, w1, y1, k1 and O1. The static accessor g also exposes it.
        R = bs3.c(new j41(resourceHolder, recordSrc));
        S = new vt1(R);
        T = bs3.c(new au1(R, S));
        U = bs3.c(new tt1(Q, R));
        qs3 storageSrc = fr0.g0(app);
        qs3 storageDataSrc = fr0.b0(app);
        // V feeds W, and W feeds X, Y and the six dataSource providers G1, S1, i2, n2, s2 and y2,
        // each of which is built as dataSource plus W.
        V = bs3.c(new k21(storageSrc, storageDataSrc,
            this.l));
        qs3 adStorageSrc = fr0.g0(app);
        W = bs3.c(new m21(adStorageSrc, V));
        X = new l41(resourceHolder, W);
        qs3 collectorSrc = fr0.z0(app);
        // Y starts the run of providers collected into the 34-entry group J0 further down; b0, g0,
        // n0, w0 and z0 in this run are only inputs to entries, not entries themselves.
        Y = new l92(X, collectorSrc, W,
            this.d, this.l, n);
        qs3 timerSrc = fr0.K(app);
        qs3 timerSrc2 = fr0.h0(app);
        qs3 timerSrc3 = fr0.e0(app);
        Z = new i82(timerSrc, this.l, timerSrc2,
            timerSrc3);
        qs3 urlSrc2 = fr0.g0(app);
        a0 = new v72(urlSrc2, this.l);
        ns3 tokenBuilder = os3.b(1, 0);
        tokenBuilder.b(re1.b());
        // b0 is a one-entry group holding a re1 value and is shared by c0 and f0.
        b0 = tokenBuilder.c();
        wp2 lazyToken = wp2.b();
        qs3 tokenSrc = fr0.h0(app);
        c0 = new yb2(lazyToken, tokenSrc, b0);
        wp2 lazyCookieHandler = wp2.b();
        qs3 cookieSrc = fr0.T(app);
        qs3 cookieSrc2 = fr0.F(app);
        qs3 cookieSrc3 = fr0.G(app);
        d0 = new t82(lazyCookieHandler, cookieSrc, cookieSrc2, cookieSrc3);
        wp2 lazySession = wp2.b();
        e0 = new oa2(R, lazySession);
        f0 = new l82(b0);
        g0 = new k41(resourceHolder);
        wp2 lazyFormat = wp2.b();
        h0 = new hc2(lazyFormat, g0);
        qs3 contextSrc = fr0.h0(app);
        wp2 lazyContext = wp2.b();
        this.i0 = new ka2(contextSrc, lazyContext);
        this.j0 = new dc2(S, T);
        this.k0 = new ld2(this.i);
        wp2 lazyUser = wp2.b();
        qs3 userSrc = fr0.A0(app);
        qs3 userDataSrc = fr0.b0(app);
        this.l0 = new x82(lazyUser, this.l, userSrc, userDataSrc);
        wp2 lazyUserHolder = wp2.b();
        qs3 userHolderSrc = fr0.h0(app);
        this.m0 = new p92(lazyUserHolder, userHolderSrc);
        qs3 logSrc = fr0.k0(app);
        qs3 logSrc2 = fr0.h0(app);
        wp2 lazyLog = wp2.b();
        // n0 is not itself a group entry; it is passed to o0, which is.
        n0 = bs3.c(new st1(logSrc, logSrc2, lazyLog));
        wp2 lazyLogHolder = wp2.b();
        this.o0 = new e82(n0, lazyLogHolder);
        wp2 lazyHeader = wp2.b();
        qs3 headerSrc = fr0.A0(app);
        qs3 headerDataSrc = fr0.h0(app);
        this.p0 = new id2(lazyHeader, headerDataSrc, headerSrc);
        wp2 lazyHeaderHolder = wp2.b();
        qs3 headerHolderSrc = fr0.h0(app);
        this.q0 = new de2(lazyHeaderHolder, headerHolderSrc);
        wp2 lazyMetrics = wp2.b();
        this.r0 = new jb2(lazyMetrics);
        qs3 metricsSrc = fr0.w0(app);
        wp2 lazyMetricsHolder = wp2.b();
        qs3 metricsDataSrc = fr0.h0(app);
        this.s0 = new ed2(metricsSrc, lazyMetricsHolder,
            metricsDataSrc);
        wp2 lazyBufferHolder = wp2.b();
        this.t0 = new sa2(lazyBufferHolder);
        wp2 lazyBufferWriter = wp2.b();
        qs3 bufferWriterSrc = fr0.r0(app);
        this.u0 = new nb2(lazyBufferWriter, bufferWriterSrc);
        wp2 lazyPageHolder = wp2.b();
        qs3 pageHolderSrc = fr0.e0(app);
        this.v0 = new c92(lazyPageHolder, pageHolderSrc);
        qs3 serviceSrc = fr0.T(app);
        // w0 is passed to x0 here and to n1 in the renderer section.
        this.w0 = bs3.c(new g52(serviceSrc));
        wp2 lazyCompat = wp2.b();
        qs3 compatSrc = fr0.v0(app);
        re1 compatRetry = re1.b();
        qs3 compatSrc2 = fr0.C0(app);
        qs3 compatSrc3 = fr0.T(app);
        this.x0 = new sc2(lazyCompat, compatSrc, compatRetry,
            compatSrc2, R, this.l, this.w0,
            compatSrc3);
        wp2 lazyCompatHolder = wp2.b();
        qs3 compatHolderSrc = fr0.h0(app);
        this.y0 = new pd2(lazyCompatHolder, compatHolderSrc);
        z0 = ds3.c(sessionSource);
        A0 = new w92(z0);
        B0 = new kc2(g, m);
        wp2 lazyThread = wp2.b();
        qs3 threadSrc = fr0.N(app);
        re1 threadRetry = re1.b();
        C0 = new ca2(lazyThread, threadSrc, this.l,
            threadRetry);
        wp2 lazyQueue = wp2.b();
        qs3 queueSrc = fr0.l0(app);
        D0 = new fb2(lazyQueue, queueSrc);
        wp2 lazyBundle = wp2.b();
        qs3 bundleSrc = fr0.v0(app);
        re1 bundleRetry = re1.b();
        qs3 bundleSrc2 = fr0.H(app);
        E0 = new zc2(lazyBundle, bundleSrc, bundleRetry,
            R, this.l, bundleSrc2);
        wp2 lazyBundleHolder = wp2.b();
        F0 = new wa2(lazyBundleHolder, this.l);
        qs3 bundleHolderSrc = fr0.h0(app);
        qs3 formatSrc = fr0.e0(app);
        qs3 queueSrc2 = fr0.v0(app);
        wp2 lazyResource = wp2.b();
        G0 = new i92(bundleHolderSrc, formatSrc, queueSrc2,
            lazyResource);
        wp2 lazyPolicy = wp2.b();
        qs3 policySrc = fr0.P(app);
        H0 = new a82(lazyPolicy, this.l, policySrc);
        qs3 flagSrc = fr0.h0(app);
        I0 = new n72(flagSrc);
        // Thirty-four b() calls follow, matching the first count. Thirty-two of them add fields
        // built above and two add providers read straight from app.
        ns3 serviceBuilder = os3.b(34, 0);
        serviceBuilder.b(Y);
        serviceBuilder.b(Z);
        serviceBuilder.b(a0);
        serviceBuilder.b(c0);
        serviceBuilder.b(d0);
        serviceBuilder.b(e0);
        serviceBuilder.b(f0);
        serviceBuilder.b(h0);
        serviceBuilder.b(i0);
        serviceBuilder.b(j0);
        serviceBuilder.b(k0);
        serviceBuilder.b(l0);
        serviceBuilder.b(m0);
        serviceBuilder.b(o0);
        serviceBuilder.b(p0);
        serviceBuilder.b(fr0.K(this.b));
        serviceBuilder.b(q0);
        serviceBuilder.b(fr0.J(this.b));
        serviceBuilder.b(r0);
        serviceBuilder.b(s0);
        serviceBuilder.b(t0);
        serviceBuilder.b(u0);
        serviceBuilder.b(v0);
        serviceBuilder.b(x0);
        serviceBuilder.b(y0);
        serviceBuilder.b(A0);
        serviceBuilder.b(B0);
        serviceBuilder.b(C0);
        serviceBuilder.b(D0);
        serviceBuilder.b(E0);
        serviceBuilder.b(F0);
        serviceBuilder.b(G0);
        serviceBuilder.b(H0);
        serviceBuilder.b(I0);
        J0 = serviceBuilder.c();
        // K0 comes from app's i0. d() unwraps it and the accessor K exposes it, and it is also
        // passed to L0, S0, r1, F1 and Q1.
        K0 = bs3.c(new rs2(fr0.i0(this.b)));
        // L0 receives the whole service group J0 together with K0. From there the chain runs M0 to
        // N0 to O0, and O0 then feeds both P0 and E2.
        L0 = new vd2(fr0.h0(this.b),
            wp2.b(), J0, K0,
            fr0.Q(this.b));
        M0 = new d41(Q, fr0.A0(this.b),
            S, f, xt1.b(),
            T, U, fr0.E(this.b),
            g, L0);
        N0 = new dy1(fr0.h0(this.b),
            M0, I, K,
            fr0.E(this.b));
        O0 = bs3.c(new rx1(N0,
            fr0.E(this.b)));
        wp2 lazyEventHolder = wp2.b();
        P0 = bs3.c(new hx1(O0,
            lazyEventHolder));
        // Five entries are added through b() and two (t and u) through a(). R0 pairs the resulting
        // Q0 with the clock and is what b() returns.
        ns3 bindingBuilder = os3.b(5, 2);
        bindingBuilder.b(e_4);
        bindingBuilder.b(k);
        bindingBuilder.b(r);
        bindingBuilder.a(t);
        bindingBuilder.a(u);
        bindingBuilder.b(w);
        bindingBuilder.b(P0);
        Q0 = bindingBuilder.c();
        R0 = bs3.c(new pa1(clock, Q0));
        // S0 is not read until f2, where it is the first argument.
        S0 = new tu1(
            fr0.H(this.b),
            fr0.h0(this.b),
            fr0.A0(this.b),
            this.l, wp2.b(),
            re1.b(), K0, n);
        T0 = new zv0(fr0.I(this.b));
        fs3 measurementBuilder = gs3.c(1);
        measurementBuilder.b("setAppMeasurementNPA", T0);
        // e1 receives two maps separately: the one-entry U0 and the eight-entry d1 built next,
        // whose size argument again equals its put count.
        U0 = measurementBuilder.c();
        V0 = new bw0(R);
        W0 = new xv0(fr0.r0(this.b));
        X0 = bs3.c(new mv0(fr0.E(this.b)));
        Y0 = new ov0(fr0.E(this.b));
        Z0 = new vv0(fr0.h0(this.b));
        a1 = new rv0(fr0.l0(this.b));
        this.b1 = new dw0(fr0.l0(this.b));
        c1 = new tv0(fr0.l0(this.b));
        fs3 handlerBuilder = gs3.c(8);
        handlerBuilder.b("setCookie", V0);
        handlerBuilder.b("setRenderInBrowser", W0);
        handlerBuilder.b("contentUrlOptedOutSetting", X0);
        handlerBuilder.b("contentVerticalOptedOutSetting", Y0);
        handlerBuilder.b("setAppMeasurementConsentConfig", Z0);
        handlerBuilder.b("setInspectorGesture", a1);
        handlerBuilder.b("setTestMode", this.b1);
        handlerBuilder.b("setPolicyViolations", c1);
        d1 = handlerBuilder.c();
        e1 = new iv0(U0, d1);
        f1 = new v22(
            fr0.U(this.b),
            fr0.M(this.b),
            fr0.Q(this.b),
            fr0.o0(this.b));
        // g1 is shared by h1, F1 and f2, and the accessor z exposes it.
        this.g1 = bs3.c(lz1.b());
        // h1 combines the clock, f1 and g1, and is then passed to both k1 and F1.
        h1 = bs3.c(new mb1(clock,
            fr0.g0(this.b), f1, this.g1,
            fr0.c0(this.b)));
        i1 = new m41(resourceHolder);
        j1 = bs3.c(um2.b());
        this.k1 = bs3.c(new ft2(h1,
            fr0.A0(this.b),
            X,
            fr0.z0(this.b),
            R, i1, j1,
            fr0.g0(this.b),
            fr0.k0(this.b)));
        // l1 wraps this component through c. m1, p1, u1, w1 and y1 each take it, giving those
        // providers access back to the component.
        l1 = ds3.b(c);
        m1 = new s12(R, l1);
        n1 = new b42(w0);
        o1 = new se1(Q,
            fr0.n0(this.b), m1, n1);
        p1 = new o12(R,
            fr0.A0(this.b), l1, wp2.b());
        q1 = new i42(Q,
            fr0.n0(this.b),
            fr0.p0(this.b), p1);
        r1 = bs3.c(new gx(
            fr0.h0(this.b),
            fr0.v0(this.b),
            fr0.j0(this.b), K0));
        s1 = new y31(fr0.t0(this.b));
        ru0 mediaSrc = qu0.a();
        // t1 draws on R, h, r1 and s1 and is used only as an input to u1.
        t1 = bs3.c(new mn1(mediaSrc, R,
            fr0.k0(this.b),
            r1, fr0.A0(this.b),
            fr0.d0(this.b), h, s1));
        u1 = new k12(R,
            fr0.A0(this.b), this.l,
            fr0.L(this.b), l1,
            t1, z20.b());
        v1 = new w42(validator);
        w1 = new e52(R, l1);
        x1 = new u42(Q,
            fr0.n0(this.b), v1,
            w1);
        y1 = new w02(R,
            fr0.L(this.b), l1,
            fr0.r0(this.b));
        z1 = new o41(resourceHolder);
        A1 = new y42(validator);
        B1 = new ib1(clock);
        C1 = new p22(fr0.H(this.b),
            z1, A1, B1);
        // Six renderer entries keyed by string; the map D1 feeds E1, which is passed into F1 and
        // from there into f2.
        fs3 rendererBuilder = gs3.c(6);
        rendererBuilder.b("RtbRendererInterstitial", o1);
        rendererBuilder.b("ThirdPartyRenderer", q1);
        rendererBuilder.b("FirstPartyRenderer", u1);
        rendererBuilder.b("CustomRenderer", x1);
        rendererBuilder.b("CustomTabsRenderer", y1);
        rendererBuilder.b("RecursiveRenderer", C1);
        D1 = rendererBuilder.c();
        E1 = bs3.c(new a11(D1));
        F1 = new z22(fr0.h0(this.b),
            Q, h1,
            R0, k1,
            fr0.c0(this.b), E1,
            wp2.b(), fr0.v0(this.b),
            g1, K0);
        G1 = new j21(dataSource, W);
        H1 = bs3.c(new ko1(j, wp2.b()));
        // G1 and H1 form a two-entry group whose holder J1 is another input to f2.
        ns3 adsBuilder = os3.b(2, 0);
        adsBuilder.b(G1);
        adsBuilder.b(H1);
        I1 = adsBuilder.c();
        J1 = bs3.c(new ha1(I1));
        K1 = ds3.c(null);
        L1 = new ev1(fr0.h0(this.b));
        // M1 is shared by N1 and P1. P1 then feeds Q1, the value of the single "Network" entry in
        // R1.
        M1 = new ow1(
            fr0.h0(this.b),
            fr0.L(this.b),
            wp2.b(), vq0.a(),
            fr0.y0(this.b),
            fr0.m0(this.b),
            fr0.f0(this.b), sq0.a(),
            fr0.i0(this.b));
        N1 = new xv1(wp2.b(),
            L1, M1);
        O1 = new cu1(R);
        P1 = new nt1(aq2.b(),
            wp2.b(), O1, M1);
        Q1 = new nu1(fr0.h0(this.b),
            this.l, P1, wp2.b(),
            fr0.v0(this.b),
            I, K0);
        is3 networkBuilder = js3.c(1);
        networkBuilder.b("Network", Q1);
        // R1 is passed to e2 together with d2, the wrapper around the signal group c2 below, and
        // e2 then goes into f2.
        R1 = networkBuilder.c();
        S1 = new i21(dataSource, W);
        T1 = bs3.c(new mo1(j, wp2.b()));
        U1 = bs3.c(new o31(
            fr0.h0(this.b),
            this.l,
            fr0.A0(this.b),
            fr0.E(this.b),
            fr0.F(this.b),
            fr0.i0(this.b)));
        V1 = bs3.c(new q31(pageStore, U1));
        W1 = bs3.c(new rp1(o,
            wp2.b(), q));
        X1 = new xq1(scheduler, this.s,
            wp2.b());
        Y1 = new fb1(clock);
        Z1 = new ps1(this.v, wp2.b());
        a2 = new gv1(fr0.h0(this.b),
            fr0.w0(this.b));
        this.b2 = bs3.c(new ut1(a2,
            wp2.b()));
        // Six b() entries and two a() entries (X1 and Y1), matching the counts 6 and 2.
        ns3 signalBuilder = os3.b(6, 2);
        signalBuilder.b(S1);
        signalBuilder.b(T1);
        signalBuilder.b(V1);
        signalBuilder.b(W1);
        signalBuilder.a(X1);
        signalBuilder.a(Y1);
        signalBuilder.b(Z1);
        signalBuilder.b(this.b2);
        c2 = signalBuilder.c();
        d2 = new t71(c2);
        e2 = new kv1(R1,
            wp2.b(), d2);
        // f2 gathers most of the request side (S0, l, Q, e1, F1, J1, K1, N1, M0, e2 and g1) and is
        // what a() unwraps and casts to b21.
        f2 = bs3.c(new c21(
            S0, this.l, Q,
            e1, F1, J1,
            K1, N1, M0,
            wp2.b(), e2, this.g1));
        // Apart from l2, F2, G2, H2, M2 and N2, which feed a provider just below them, no field
        // built from here on is read by another field in this class. They reach other code through
        // the static accessors.
        g2 = new vq1(scheduler, this.s,
            wp2.b());
        h2 = new qa1(clock);
        i2 = new f21(dataSource, W);
        j2 = new tq1(scheduler, this.s,
            wp2.b());
        k2 = new ya1(clock);
        l2 = bs3.c(dc1.b());
        m2 = new ne1(l2);
        n2 = new g21(dataSource, W);
        o2 = bs3.c(new jo1(j, wp2.b()));
        p2 = new ar1(scheduler, this.s,
            wp2.b());
        q2 = new xa1(clock);
        r2 = new db1(clock);
        s2 = new e21(dataSource, W);
        t2 = bs3.c(new ho1(j, wp2.b()));
        u2 = new zq1(scheduler, this.s,
            wp2.b());
        v2 = new ua1(clock);
        w2 = new kb1(clock);
        x2 = new hb1(clock);
        y2 = bs3.c(new h21(dataSource, W));
        z2 = bs3.c(new lo1(j, wp2.b()));
        A2 = bs3.c(new tp1(o,
            wp2.b(), q));
        B2 = new wq1(scheduler, this.s,
            wp2.b());
        C2 = new za1(clock);
        D2 = new ra1(clock);
        E2 = bs3.c(new ix1(O0,
            wp2.b()));
        F2 = new yq1(scheduler, this.s,
            wp2.b());
        G2 = new gb1(clock);
        // No b() entries and two a() entries; the group H2 is then wrapped as I2, which accessor A
        // returns.
        ns3 optionsBuilder = os3.b(0, 2);
        optionsBuilder.a(F2);
        optionsBuilder.a(G2);
        H2 = optionsBuilder.c();
        I2 = bs3.c(new v91(H2));
        J2 = new sa1(clock);
        K2 = new nb1(clock);
        L2 = new wa1(clock);
        M2 = new bb1(clock);
        // One a() entry; N2 is wrapped as O2, which accessor y returns.
        ns3 logBuilder = os3.b(0, 1);
        logBuilder.a(M2);
        N2 = logBuilder.c();
        O2 = bs3.c(new t61(N2));
        P2 = new jb1(clock);
        Q2 = new ta1(clock);
    }

    /**
     * Builds a new jc1 on each call from v's current value, cast to ns1, and the static executor
     * pi0.a, which is first passed to ks3.b.
     */
    public static jc1 x(bt0 component) {
        ns1 source = (ns1) component.v.a();
        x63 executor = pi0.a;
        ks3.b(executor);
        return new jc1(source, executor);
    }

    /**
     * Casts whatever f2.a() yields to b21. Whether repeated calls return the same object depends
     * on f2, not on this method.
     */
    @Override
    public final b21 a() {
        return (b21) f2.a();
    }

    /**
     * Unwraps R0, the provider that combines the clock with the binding group Q0.
     */
    @Override
    public final z41 b() {
        return (z41) R0.a();
    }

    /**
     * Creates a new xs0 on every call from the application object, this component, the given
     * webView and format, with null as the last argument.
     */
    @Override
    public final ld1 c(l11 webView, od1 format) {
        return new xs0(b, c, webView, format, null);
    }

    /**
     * Unwraps K0; static accessor K hands out the same provider without calling a().
     */
    @Override
    public final qs2 d() {
        return (qs2) K0.a();
    }

    /**
     * These static accessors return the stored provider field itself, not its product. Callers get
     * the object built in the constructor and call a() on it when they need a value.
     */
    public static qs3 A(bt0 component) {
        return component.I2;
    }

    public static qs3 B(bt0 component) {
        return component.j2;
    }

    public static qs3 C(bt0 component) {
        return component.g2;
    }

    public static qs3 D(bt0 component) {
        return component.B2;
    }

    public static qs3 E(bt0 component) {
        return component.u2;
    }

    public static qs3 F(bt0 component) {
        return component.p2;
    }

    public static qs3 G(bt0 component) {
        return component.s2;
    }

    public static qs3 H(bt0 component) {
        return component.i2;
    }

    public static qs3 I(bt0 component) {
        return component.n2;
    }

    public static qs3 J(bt0 component) {
        return component.y2;
    }

    /**
     * Returns the same K0 provider that d() unwraps.
     */
    public static qs3 K(bt0 component) {
        return component.K0;
    }

    public static qs3 L(bt0 component) {
        return component.r1;
    }

    public static qs3 M(bt0 component) {
        return component.m2;
    }

    public static qs3 N(bt0 component) {
        return component.h2;
    }

    public static qs3 O(bt0 component) {
        return component.D2;
    }

    public static qs3 P(bt0 component) {
        return component.J2;
    }

    public static qs3 Q(bt0 component) {
        return component.Q2;
    }

    public static qs3 R(bt0 component) {
        return component.t2;
    }

    public static qs3 e(bt0 component) {
        return component.o2;
    }

    public static qs3 f(bt0 component) {
        return component.z2;
    }

    /**
     * Exposes R, the shared provider built from resourceHolder.
     */
    public static qs3 g(bt0 component) {
        return component.R;
    }

    public static qs3 h(bt0 component) {
        return component.A2;
    }

    public static qs3 i(bt0 component) {
        return component.v2;
    }

    public static qs3 j(bt0 component) {
        return component.L2;
    }

    public static qs3 k(bt0 component) {
        return component.q2;
    }

    public static qs3 l(bt0 component) {
        return component.k2;
    }

    public static qs3 m(bt0 component) {
        return component.C2;
    }

    public static qs3 n(bt0 component) {
        return component.r2;
    }

    public static qs3 o(bt0 component) {
        return component.x2;
    }

    public static qs3 p(bt0 component) {
        return component.E2;
    }

    public static qs3 q(bt0 component) {
        return component.P2;
    }

    public static qs3 r(bt0 component) {
        return component.w2;
    }

    /**
     * Exposes g, which also feeds f, h, p and B0 inside the constructor.
     */
    public static qs3 s(bt0 component) {
        return component.g;
    }

    public static qs3 t(bt0 component) {
        return component.l;
    }

    public static qs3 u(bt0 component) {
        return component.K2;
    }

    public static qs3 v(bt0 component) {
        return component.k1;
    }

    /**
     * The only accessor here not typed qs3; it returns the clock argument kept in field a.
     */
    public static oa1 w(bt0 component) {
        return component.a;
    }

    /**
     * Returns O2, the wrapper around the one-entry group N2.
     */
    public static qs3 y(bt0 component) {
        return component.O2;
    }

    /**
     * Returns g1, the provider shared by h1, F1 and f2.
     */
    public static qs3 z(bt0 component) {
        return component.g1;
    }
}
