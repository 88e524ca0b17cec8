/*
 * Child component built on a parent fr0. It wraps the context, config and name as fixed providers
 * and layers four more providers on them, some of which draw on the parent's providers through
 * fr0's static accessors. zza() returns the value of the last provider, h.
 */
package e.f.b.c.h.a;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;

public final class ft0 implements ik2 {
   public final fr0 a;
   public final qs3 b;
   public final qs3 c;
   public final qs3 d;
   public final qs3 e_4;
   public final qs3 f;
   public final qs3 g;
   public final qs3 h;

   public ft0(fr0 component, Context context, String name, zzq config, et0 marker) {
      this.a = component;
      this.b = ds3.b(context);
      this.c = ds3.b(config);
      this.d = ds3.b(name);
      // e_4 uses the parent's p provider, f uses the parent's z0, and g uses the parent's q and R.
      this.e_4 = bs3.c(new n62(fr0.o0(component)));
      this.f = bs3.c(new hl2(fr0.W(component)));
      this.g = bs3.c(new gk2(this.b, fr0.L(component), fr0.H(component), this.e_4, this.f, bn2.b()));
      // h depends on every provider above plus the parent's j, so it must be assigned last.
      this.h = bs3.c(new v62(this.b, this.c, this.d, this.g, this.e_4, this.f, fr0.A0(component)));
   }

   @Override
   public final u62 zza() {
      return (u62) this.h.a();
   }
}
