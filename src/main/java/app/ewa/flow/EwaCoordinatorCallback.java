/*
 * Interface with no members of its own that only extends ViewStateMarker.
 */
package app.ewa.flow;

import app.dialog.state.ViewStateMarker;

public interface EwaCoordinatorCallback extends ViewStateMarker {
}
