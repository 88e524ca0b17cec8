// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import java.util.List;

public class is1 {
    public boolean t() { return false; }
    public List g() { return null; }
    public void s(us1 a) {}
    public static void k(is1 a, String b, boolean c, String d, int e) {}
    public static is1.Ret_d d(is1 a) { return null; }
    public static is1.Ret_c c(is1 a) { return null; }
    public static ss2 e(is1 a) { return null; }
    public static void j(is1 a, String b) {}
    public static class Ret_c {
        public void r(String a, String b) {}
        public void U(String a) {}
    }
    public static class Ret_d {
        public void b(String a, String b) {}
        public void d(String a) {}
    }
}
