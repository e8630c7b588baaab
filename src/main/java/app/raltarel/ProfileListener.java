/*
 * Marker type that places profile listeners under ViewStateMarker and adds no members.
 */
package app.raltarel;

import app.dialog.state.ViewStateMarker;

public interface ProfileListener extends ViewStateMarker {
}
