/*
 * a(long) and p(String) return an fr1, so calls can be chained, and b() yields a gr1.
 */
package e.f.b.c.h.a;

public interface fr1 {
   fr1 a(long value);

   gr1 b();

   fr1 p(String value);
}
