/*
 * Memberless interface that places location callbacks under ViewStateMarker.
 */
package app.events3;

import app.dialog.state.ViewStateMarker;

public interface LocationCallback extends ViewStateMarker {
}
