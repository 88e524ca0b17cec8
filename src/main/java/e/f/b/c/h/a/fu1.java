/*
 * Provider that reads a String from the wrapped provider on each a() call and returns kr2.c of it.
 */
package e.f.b.c.h.a;

public final class fu1 implements cs3 {

   public final qs3 a;

   public fu1(qs3 provider) {
      this.a = provider;
   }

   @Override
   public final Object a() {
      return kr2.c((String) this.a.a());
   }

}
