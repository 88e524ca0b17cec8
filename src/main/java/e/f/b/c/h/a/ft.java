/*
 * Defines a message class with a default instance, zzb, which the static block registers with em3.
 * E answers operation codes; the message holds two ints, an ru and two strings.
 */
package e.f.b.c.h.a;

public final class ft extends em3 implements kn3 {
   private static final ft zzb = new ft();
   private int zze;
   private int zzf;
   private ru zzg;
   private String zzh = "";
   private String zzi = "";

   static {
      em3.A(ft.class, zzb);
   }

   // Dispatches the generated-message operations by their one-based id.
   @Override
   public final Object E(int operation, Object first, Object second) {
      // Code 1 gives byte 1, code 3 passes the default instance and an object array to em3.z, code
      // 4 makes a new ft, code 5 a new dt and code 6 the default instance. Code 2 and any other
      // code give null.
      switch(operation - 1) {
      case 0:
         return (byte) 1;
      case 1:
      default:
         return null;
      case 2:
         // et.a is the only entry in this array that is not a string.
         Object[] objects = new Object[]{"", "", et.a, "", "", ""};
         return em3.z(zzb, "", objects);
      case 3:
         return new ft();
      case 4:
         return new dt(null);
      case 5:
         return zzb;
      }
   }

   public static ft G() {
      return zzb;
   }
}
