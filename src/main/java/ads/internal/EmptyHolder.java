/*
 * Declares an empty final class that holds no state and has only the default constructor.
 */
package ads.internal;

public final class EmptyHolder {
}
