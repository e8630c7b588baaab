/*
 * Marker interface placing authentication actions under the shared view-state marker type.
 */
package app.auth5;

import app.dialog.state.ViewStateMarker;

public interface AuthAction extends ViewStateMarker {
}
