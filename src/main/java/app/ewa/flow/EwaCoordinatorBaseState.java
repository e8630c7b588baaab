/*
 * Abstract base with no members that inherits the parcelable state contract.
 */
package app.ewa.flow;

public abstract class EwaCoordinatorBaseState implements EwaCoordinatorStateParcelable {
}
