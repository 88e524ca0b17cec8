package e.f.b.c.h.a;

/**
 * Interface that declares no methods for implementers to provide.
 */
public interface ls1 {
}
