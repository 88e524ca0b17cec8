/*
 * getValue never returns: throw null raises a NullPointerException on every call.
 */
package anim;

public class PlaceholderProvider {
    public int getValue() {
        throw null;
    }
}
