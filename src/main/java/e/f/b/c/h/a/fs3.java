/*
 * Accumulates key and provider pairs through xr3 and turns them into a gs3.
 */
package e.f.b.c.h.a;

public final class fs3 extends xr3 {

   public fs3(int size, es3 marker) {
      super(size);
   }

   /**
    * Returns this, so entries can be added in a chain before c() is called.
    */
   public final fs3 b(Object key, qs3 provider) {
      super.a(key, provider);
      return this;
   }

   public final gs3 c() {
      return new gs3(this.a, null);
   }
}
