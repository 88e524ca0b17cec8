/*
 * Factory that, on each a() call, builds a new ir2 from the static pi0.a executor and the hi0
 * value taken from provider b.
 */
package e.f.b.c.h.a;

public final class jr2 implements cs3 {
  public final qs3 a;
  public final qs3 b;

  public jr2(qs3 executorProvider, qs3 contextProvider) {
    this.a = executorProvider;
    this.b = contextProvider;
  }

  @Override
  public final Object a() {
    x63 executor = pi0.a;
    ks3.b(executor);
    hi0 context = (hi0) this.b.a();
    return new ir2(executor, context);
  }
}
