/*
 * Single-method function mapping one object to another through apply.
 */
package app.billing;

public interface PayloadTransformer {
    Object apply(Object obj);
}
