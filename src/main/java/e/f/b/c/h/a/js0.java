/*
 * An empty final class with no fields, methods or declared constructor.
 */
package e.f.b.c.h.a;

public final class js0 {}
