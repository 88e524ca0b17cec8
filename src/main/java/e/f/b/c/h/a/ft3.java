/*
 * Collects the factories and settings an m34-based setup needs: load, bandwidth, selector,
 * renderers, clock and analytics factories, a looper, two constant settings and a kq3. l starts
 * false, and e_4 and f are not final, so they can be replaced after construction.
 */
package e.f.b.c.h.a;

import android.content.Context;
import android.os.Looper;

public final class ft3 {
   public boolean l;
   public final Context a;
   public final m13 c;
   public final m13 d;
   public m13 e_4;
   public m13 f;
   public final m13 g;
   public final q03 h;
   public final Looper i;
   public final yv3 j;
   public final aw3 k;
   public final kq3 m;
   public final z51 b;

   public ft3(Context context, jn0 provider, byte[] unused) {
      zs3 loadFactory = new zs3(provider, null);
      at3 bandwidthFactory = new at3(context);
      // The lambda creates a new h74 each time the factory is asked, capturing the constructor's
      // context.
      m13 selectorFactory = () -> new h74(context);
      m13 renderersFactory = kr3::new;
      dt3 clockFactory = new dt3(context);
      q03 analyticsFactory = (q03<z51, ry3>) ry3::new;
      this.a = context;
      this.c = loadFactory;
      this.d = bandwidthFactory;
      this.e_4 = selectorFactory;
      this.f = renderersFactory;
      this.g = clockFactory;
      this.h = analyticsFactory;
      this.i = w32.e();
      this.j = yv3.c;
      this.k = aw3.d;
      // The kq3 takes fixed numbers, two of them first passed through w32.f0.
      this.m = new kq3(0.97F, 1.03F, 1000L, 1e-07F, w32.f0(20L), w32.f0(500L), 0.999F, null);
      this.b = z51.a;
   }

   /**
    * Creates a new m34 with a fresh sa4 on every call, independent of any ft3 instance.
    */
   public static z34 a(Context context) {
      return new m34(context, new sa4());
   }
}
