// Stand-in for a Google Play services common type, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.e.n;

public interface e_2 {
    default long b() { return 0; }
}
