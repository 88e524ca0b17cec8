// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface s9 {
    void d(or3 a, ByteBuffer b, long c, p9 d) throws IOException;
    void c(t9 a);
    String zza();
}
