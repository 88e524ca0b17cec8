// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import e.f.b.c.e.n.e_2;
import java.util.concurrent.ScheduledExecutorService;

public class o71 {
    public o71(ScheduledExecutorService a, e_2 b) {}
}
