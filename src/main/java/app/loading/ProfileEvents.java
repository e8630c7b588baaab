package app.loading;

import app.dialog.state.ViewStateMarker;

/**
 * Empty marker that ties profile events to ViewStateMarker.
 */
public interface ProfileEvents extends ViewStateMarker {
}
