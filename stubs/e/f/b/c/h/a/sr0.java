// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

/**
 * Static accessors that each take an sr0 and return a qs3, oa1 or jc1; in this stub every one
 * ignores its argument and returns null.
 */
public class sr0 {
    public static qs3 i(sr0 a) { return null; }
    public static qs3 E(sr0 a) { return null; }
    public static qs3 O(sr0 a) { return null; }
    public static qs3 M(sr0 a) { return null; }
    public static qs3 x(sr0 a) { return null; }
    public static qs3 N(sr0 a) { return null; }
    public static qs3 J(sr0 a) { return null; }
    public static qs3 D(sr0 a) { return null; }
    public static qs3 n(sr0 a) { return null; }
    public static qs3 v(sr0 a) { return null; }
    public static qs3 I(sr0 a) { return null; }
    public static qs3 e(sr0 a) { return null; }
    public static qs3 G(sr0 a) { return null; }
    public static qs3 k(sr0 a) { return null; }
    public static qs3 q(sr0 a) { return null; }
    public static qs3 K(sr0 a) { return null; }
    public static qs3 g(sr0 a) { return null; }
    public static qs3 H(sr0 a) { return null; }
    public static qs3 m(sr0 a) { return null; }
    public static qs3 u(sr0 a) { return null; }
    public static qs3 r(sr0 a) { return null; }
    public static qs3 p(sr0 a) { return null; }
    public static qs3 L(sr0 a) { return null; }
    public static qs3 h(sr0 a) { return null; }
    public static qs3 j(sr0 a) { return null; }
    public static qs3 F(sr0 a) { return null; }
    public static qs3 o(sr0 a) { return null; }
    public static qs3 P(sr0 a) { return null; }
    public static qs3 s(sr0 a) { return null; }
    public static qs3 Q(sr0 a) { return null; }
    public static qs3 w(sr0 a) { return null; }
    public static qs3 l(sr0 a) { return null; }
    public static qs3 t(sr0 a) { return null; }
    public static qs3 R(sr0 a) { return null; }
    public static qs3 A(sr0 a) { return null; }
    public static qs3 C(sr0 a) { return null; }
    public static oa1 y(sr0 a) { return null; }
    public static qs3 B(sr0 a) { return null; }
    public static jc1 z(sr0 a) { return null; }
}
