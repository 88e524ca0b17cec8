// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import java.util.Map;

public abstract class xr3 {
    public Map a;
    public xr3(int a) {}
    public xr3 a(Object a, qs3 b) { return null; }
}
