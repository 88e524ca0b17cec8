/*
 * u71 listener that ignores g and, in L, passes two strings from the result to the event logger.
 */
package e.f.b.c.h.a;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzcba;

public final class fv1 implements u71 {
   public final Context o;
   public final hg0 p;

   public fv1(Context context, hg0 eventLogger) {
      this.o = context;
      this.p = eventLogger;
   }

   @Override
   public final void g(zzcba info) {
   }

   @Override
   public final void L(qm2 result) {
      // TextUtils.isEmpty treats null as empty, so nothing is logged unless result.b.b.d has text.
      // p.u always runs before p.q.
      if (!TextUtils.isEmpty(result.b.b.d)) {
         this.p.u(this.o, result.a.a.d);
         this.p.q(this.o, result.b.b.d);
      }
   }
}
