/*
 * Marker interface that places card commands under ViewStateMarker and adds no members of its own.
 */
package app.cardentry;

import app.dialog.state.ViewStateMarker;

public interface CardCommand extends ViewStateMarker {
}
