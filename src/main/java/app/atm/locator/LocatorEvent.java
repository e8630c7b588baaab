/*
 * Marker type shared by the locator event classes; it declares no members.
 */
package app.atm.locator;

public interface LocatorEvent {
}
