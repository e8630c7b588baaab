/*
 * Minimal interface that produces an object on each get call.
 */
package app.util;

public interface Supplier {
    Object get();
}
