/*
 * Empty marker for coordinator actions that are also ViewStateMarker values.
 */
package app.briradex.coordinator;

import app.dialog.state.ViewStateMarker;

public interface AdvanceAction extends ViewStateMarker {
}
