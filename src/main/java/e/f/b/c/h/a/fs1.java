/*
 * Defers a call to is1.j with the owner's a field and the stored message until run() executes.
 */
package e.f.b.c.h.a;

public final class fs1 implements Runnable {

   public final gs1 o;
   public final String p;

   public fs1(gs1 owner, String message) {
      this.o = owner;
      this.p = message;
   }

   @Override
   public final void run() {
      // o.a is read when run() executes, not when the task is created.
      is1.j(this.o.a, this.p);
   }
}
