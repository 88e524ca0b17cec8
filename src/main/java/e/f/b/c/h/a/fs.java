/*
 * Accepts an int exactly when zzbev.zzb returns a non-null value for it, and shares one instance
 * through a.
 */
package e.f.b.c.h.a;

import com.google.android.gms.internal.ads.zzbev;

public final class fs implements hm3 {
   public static final hm3 a = new fs();

   @Override
   public final boolean d(int value) {
      return zzbev.zzb(value) != null;
   }
}
