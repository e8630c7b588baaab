/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package app.withdraw.coordinator;

public interface CoordinatorEffect {
}
