/*
 * Parses lazily: f() runs e() when p is false and then returns w, while g sets w from one byte
 * read through r9.c and returns 4.
 */
package e.f.b.c.h.a;

import java.nio.ByteBuffer;

public abstract class lr3 extends ir3 implements s9 {
    public int w;

    public lr3(String name) {
        super(name);
    }

    public final int f() {
        if (!this.p) {
            e();
        }
        return w;
    }

    public final long g(ByteBuffer buffer) {
        w = r9.c(buffer.get());
        r9.d(buffer);
        return 4L;
    }
}
