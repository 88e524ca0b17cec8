package e.f.b.c.h.a;

public final class hs3 {
}
