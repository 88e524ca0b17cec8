// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class or0 {
    public static qs3 i(or0 a) { return null; }
    public static qs3 E(or0 a) { return null; }
    public static qs3 O(or0 a) { return null; }
    public static qs3 M(or0 a) { return null; }
    public static qs3 x(or0 a) { return null; }
    public static qs3 N(or0 a) { return null; }
    public static qs3 u(or0 a) { return null; }
    public static qs3 p(or0 a) { return null; }
    public static qs3 K(or0 a) { return null; }
    public static qs3 g(or0 a) { return null; }
    public static qs3 H(or0 a) { return null; }
    public static qs3 m(or0 a) { return null; }
    public static qs3 v(or0 a) { return null; }
    public static qs3 J(or0 a) { return null; }
    public static qs3 D(or0 a) { return null; }
    public static qs3 n(or0 a) { return null; }
    public static qs3 I(or0 a) { return null; }
    public static qs3 e(or0 a) { return null; }
    public static qs3 G(or0 a) { return null; }
    public static qs3 k(or0 a) { return null; }
    public static qs3 t(or0 a) { return null; }
    public static qs3 q(or0 a) { return null; }
    public static qs3 L(or0 a) { return null; }
    public static qs3 h(or0 a) { return null; }
    public static qs3 j(or0 a) { return null; }
    public static qs3 F(or0 a) { return null; }
    public static qs3 o(or0 a) { return null; }
    public static qs3 P(or0 a) { return null; }
    public static qs3 r(or0 a) { return null; }
    public static qs3 Q(or0 a) { return null; }
    public static qs3 w(or0 a) { return null; }
    public static qs3 l(or0 a) { return null; }
    public static qs3 s(or0 a) { return null; }
    public static qs3 R(or0 a) { return null; }
    public static qs3 A(or0 a) { return null; }
    public static qs3 C(or0 a) { return null; }
    public static oa1 y(or0 a) { return null; }
    public static qs3 B(or0 a) { return null; }
    public static jc1 z(or0 a) { return null; }
}
