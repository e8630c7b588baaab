/*
 * Single-method interface that merges a first and a second object into one result.
 */
package app.util;

public interface Combiner {
    Object combine(Object first, Object second);
}
