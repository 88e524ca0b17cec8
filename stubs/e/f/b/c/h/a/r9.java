// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import java.nio.ByteBuffer;

public class r9 {
    public static int c(byte a) { return 0; }
    public static void d(ByteBuffer a) {}
}
