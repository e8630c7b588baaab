/*
 * Declares no methods; implementing it adds a common type and no behavior.
 */
package updatephone.coordinator;

public interface CoordinatorSideEffect {
}
