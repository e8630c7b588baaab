/*
 * Abstract base with no members for states that must be Parcelables.
 */
package app.ewa.flow;

public abstract class EwaCoordinatorState implements EwaCoordinatorStateParcelable {
}
