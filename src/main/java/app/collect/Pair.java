/*
 * Immutable holder of two arbitrary references that compares by identity.
 */
package app.collect;

public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }
}
