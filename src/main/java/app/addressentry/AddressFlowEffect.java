/*
 * Marker interface for address flow effects; adds nothing to ParcelableEvent.
 */
package app.addressentry;

import app.dialog.state.ParcelableEvent;

public interface AddressFlowEffect extends ParcelableEvent {
}
