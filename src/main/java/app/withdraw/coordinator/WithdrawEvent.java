/*
 * Marker interface extending ViewStateMarker without adding members.
 */
package app.withdraw.coordinator;

import app.dialog.state.ViewStateMarker;

public interface WithdrawEvent extends ViewStateMarker {
}
