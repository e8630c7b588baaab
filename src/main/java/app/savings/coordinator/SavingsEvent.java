/*
 * Empty marker interface; it declares no members of its own.
 */
package app.savings.coordinator;

public interface SavingsEvent {
}
