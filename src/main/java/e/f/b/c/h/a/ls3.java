/*
 * Single-method callback interface that receives a qa0 value through b.
 */
package e.f.b.c.h.a;

public interface ls3 {
    void b(qa0 data);
}
