/*
 * Provider that returns e.f.b.c.a.z.v.q() on each a() call; the ku0 module is ignored.
 */
package e.f.b.c.h.a;

public final class fv0 implements cs3 {
   public fv0(ku0 module) {
   }

   @Override
   public final Object a() {
      return e.f.b.c.a.z.v.q();
   }
}
