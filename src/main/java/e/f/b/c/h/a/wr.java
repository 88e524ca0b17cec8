package e.f.b.c.h.a;

/**
 * Callback interface with one method that receives a jt value.
 */
public interface wr {
    void a(jt result);
}
