/*
 * Completion callback holding an is1 owner, a lock, an id, a start time, an es2 event and a ui0
 * result. Both p and d report the outcome to the owner with the elapsed time and update two
 * collaborators keyed by the id. Each then marks the event with the outcome, passes the event's
 * h() output to the sink from is1.e, and finishes the result with FALSE or TRUE.
 */
package e.f.b.c.h.a;

public final class hs1 extends g40 {
    public final is1 t;
    public final Object o;
    public final String p;
    public final long q;
    public final es2 r;
    public final ui0 s;

    public hs1(is1 owner, Object lock, String id, long startTime, es2 event, ui0 result) {
        this.t = owner;
        this.o = lock;
        this.p = id;
        this.q = startTime;
        this.r = event;
        this.s = result;
    }

    @Override // e.f.b.c.h.a.g40
    public final void p(String error) {
        // Every step runs under the shared lock object, so these updates do not interleave with
        // other code synchronized on it.
        synchronized (this.o) {
            // Elapsed time is the current clock reading minus startTime, cast to int; for example,
            // a start of 1000 and a reading of 1250 give 250.
            is1.k(this.t, this.p, false, error, (int) (e.f.b.c.a.z.v.b().b() - this.q));
            is1.d(this.t).b(this.p, "error");
            is1.c(this.t).r(this.p, "error");
            ss2 sink = is1.e(this.t);
            es2 event = this.r;
            event.R(false);
            sink.b(event.h());
            this.s.b(Boolean.FALSE);
        }
    }

    @Override // e.f.b.c.h.a.g40
    public final void d() {
        synchronized (this.o) {
            is1.k(this.t, this.p, true, "", (int) (e.f.b.c.a.z.v.b().b() - this.q));
            is1.d(this.t).d(this.p);
            is1.c(this.t).U(this.p);
            ss2 sink = is1.e(this.t);
            es2 event = this.r;
            event.R(true);
            sink.b(event.h());
            this.s.b(Boolean.TRUE);
        }
    }
}
