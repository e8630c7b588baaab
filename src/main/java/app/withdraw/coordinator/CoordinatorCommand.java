/*
 * Marker interface with no members; FetchCardInfo implements it.
 */
package app.withdraw.coordinator;

public interface CoordinatorCommand {
}
