/*
 * Empty final class with no fields or methods, only the default constructor.
 */
package app.deposit;

public final class DepositEmptyState {
}
