/*
 * Provider that builds a new ss2 on each a() call from a context, a zzcgt, a un1 and a fresh tw1
 * and ld0.
 */
package e.f.b.c.h.a;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcgt;

public final class fs2 implements cs3 {
   public final qs3 a;

   public final qs3 b;

   public final qs3 c;

   public final qs3 d;

   public final qs3 e;

   public fs2(qs3 contextProvider, qs3 configProvider, qs3 keyProvider, qs3 nameProvider, qs3 logProvider) {
      this.a = contextProvider;
      this.b = configProvider;
      this.c = keyProvider;
      this.d = nameProvider;
      this.e = logProvider;
   }

   @Override
   public final Object a() {
      // The first two providers are cast directly to aq0 and lq0, so callers must pass exactly
      // those classes. A different qs3 here throws ClassCastException.
      Context context = ((aq0) this.a).b();
      zzcgt info = ((lq0) this.b).b();
      un1 manager = (un1) this.c.a();
      tw1 tracker = new tw1();
      ld0 logger = new ld0();
      return new ss2(context, info, manager, tracker, logger, null);
   }
}
