package e.f.b.c.h.a;

/**
 * Interface with one method that returns an Object.
 */
public interface wr3 {
    Object a();
}
