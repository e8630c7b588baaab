/*
 * Marker interface that adds nothing to the ViewStateMarker it extends.
 */
package app.ui3;

import app.dialog.state.ViewStateMarker;

public interface ScreenSource extends ViewStateMarker {
}
