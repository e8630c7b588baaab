/*
 * Empty marker that joins locator intents to the ViewStateMarker type, with no members of its own.
 */
package app.atm.locator;

import app.dialog.state.ViewStateMarker;

public interface LocatorIntent extends ViewStateMarker {
}
