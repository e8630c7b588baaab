package app.compose.screens2;

import app.dialog.state.ViewStateMarker;

/**
 * Marker interface for send-output actions, under the view-state marker type.
 */
public interface SendOutputAction extends ViewStateMarker {
}
