/*
 * A message type with one int field and two object fields, each recorded in its own bit of zze
 * when set; a single default instance is registered at class load and serves E's requests for a
 * new instance, a builder or the default itself.
 */
package e.f.b.c.h.a;

public final class js extends em3 implements kn3 {
  private int zzf;
  private os zzg;
  private int zze;
  private qs zzh;
  private static final js zzb = new js();

  static {
    em3.A(js.class, zzb);
  }

  public static is G() {
    return (is) zzb.C();
  }

  public static js H() {
    return zzb;
  }

  @Override
  public final Object E(int operation, Object arg0, Object arg1) {
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {
          "",
          "",
          ms.a,
          "",
          "",
        };
        return em3.z(zzb, "", objects);
      case 3:
        return new js();
      case 4:
        return new is(null);
      case 5:
        return zzb;
    }
    return null;
  }

  public static void K(js itemData, int status) {
    itemData.zzf = status;
    // The bits are 1 for zzf, 2 for zzg and 4 for zzh, so after K and then J the mask is 5.
    itemData.zze = 1 | itemData.zze;
  }

  public static void I(js itemData, os settings) {
    // getClass() throws NullPointerException on null, so a null argument leaves the object
    // unchanged.
    settings.getClass();
    itemData.zzg = settings;
    itemData.zze |= 2;
  }

  public static void J(js itemData, qs payload) {
    payload.getClass();
    itemData.zzh = payload;
    itemData.zze |= 4;
  }

}
