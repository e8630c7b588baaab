/*
 * Empty final class with no fields or methods.
 */
package app.deposit2;

public final class DepositMarker {
}
