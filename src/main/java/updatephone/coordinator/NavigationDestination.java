/*
 * Common type for the destination and toast values, extending ViewStateMarker.
 */
package updatephone.coordinator;

import app.dialog.state.ViewStateMarker;

public interface NavigationDestination extends ViewStateMarker {
}
