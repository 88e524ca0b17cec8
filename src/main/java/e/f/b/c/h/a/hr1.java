/*
 * Declares an empty final class with no fields or methods.
 */
package e.f.b.c.h.a;

public final class hr1 {
}
