/*
 * Defines a message class with a single default instance, zzb, which the static block registers
 * with em3. E answers the one-based operation codes passed to it.
 */
package e.f.b.c.h.a;

public final class fr3 extends em3 implements kn3 {
   private static final fr3 zzb = new fr3();
   private int zze;
   private String zzf = "";

   static {
      em3.A(fr3.class, zzb);
   }

   // Dispatches the generated-message operations by their one-based id.
   @Override
   public final Object E(int operation, Object first, Object second) {
      // Code 1 gives byte 1, code 3 passes the default instance and an object array to em3.z, code
      // 4 makes a new fr3, code 5 a new er3 and code 6 the default instance. Code 2 and any other
      // code give null.
      switch(operation - 1) {
      case 0:
         return (byte) 1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", ""};
         return em3.z(zzb, "", objects);
      case 3:
         return new fr3();
      case 4:
         return new er3(null);
      case 5:
         return zzb;
      }
   }

   public static fr3 G() {
      return zzb;
   }
}
