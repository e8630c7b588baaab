/*
 * Three priority levels, carried by PurchaseEvent and compared in its equals.
 */
package app.billing;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
