/*
 * Empty interface that only extends ParcelableEvent, adding no members.
 */
package app.cashdeposit.map;

import app.dialog.state.ParcelableEvent;

public interface MapUiEvent extends ParcelableEvent {
}
