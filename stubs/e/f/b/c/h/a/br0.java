// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class br0 {
    public static qs3 h(br0 a) { return null; }
    public static qs3 F(br0 a) { return null; }
    public static qs3 Q(br0 a) { return null; }
    public static qs3 O(br0 a) { return null; }
    public static qs3 z(br0 a) { return null; }
    public static qs3 P(br0 a) { return null; }
    public static qs3 K(br0 a) { return null; }
    public static qs3 E(br0 a) { return null; }
    public static qs3 m(br0 a) { return null; }
    public static qs3 w(br0 a) { return null; }
    public static qs3 J(br0 a) { return null; }
    public static qs3 U(br0 a) { return null; }
    public static qs3 H(br0 a) { return null; }
    public static qs3 j(br0 a) { return null; }
    public static qs3 p(br0 a) { return null; }
    public static qs3 L(br0 a) { return null; }
    public static qs3 f(br0 a) { return null; }
    public static qs3 I(br0 a) { return null; }
    public static qs3 l(br0 a) { return null; }
    public static qs3 u(br0 a) { return null; }
    public static qs3 q(br0 a) { return null; }
    public static qs3 M(br0 a) { return null; }
    public static qs3 g(br0 a) { return null; }
    public static qs3 i(br0 a) { return null; }
    public static qs3 G(br0 a) { return null; }
    public static qs3 n(br0 a) { return null; }
    public static qs3 R(br0 a) { return null; }
    public static qs3 s(br0 a) { return null; }
    public static qs3 T(br0 a) { return null; }
    public static qs3 y(br0 a) { return null; }
    public static qs3 k(br0 a) { return null; }
    public static qs3 C(br0 a) { return null; }
    public static qs3 o(br0 a) { return null; }
    public static qs3 S(br0 a) { return null; }
    public static qs3 v(br0 a) { return null; }
    public static qs3 x(br0 a) { return null; }
    public static qs3 r(br0 a) { return null; }
    public static qs3 D(br0 a) { return null; }
}
