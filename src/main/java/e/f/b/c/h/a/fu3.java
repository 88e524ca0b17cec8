/*
 * ji1 callback whose zza only casts the result to re0. Any other non-null type throws
 * ClassCastException.
 */
package e.f.b.c.h.a;

public final class fu3 implements ji1 {
   public static final fu3 a = new fu3();

   @Override
   public final void zza(Object result) {
      re0 value = (re0) result;
   }
}
