/*
 * Empty marker interface that declares no members and no behavior.
 */
package app.garrevo.pad;

public interface SavingsMarker {
}
