package app.events;

import app.dialog.state.ParcelableState;

/**
 * Marker interface.
 */
public interface PaymentListener extends ParcelableState {
}
