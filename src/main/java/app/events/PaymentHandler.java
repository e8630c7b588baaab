package app.events;

import app.dialog.state.ParcelableEvent;

/**
 * Marker interface.
 */
public interface PaymentHandler extends ParcelableEvent {
}
