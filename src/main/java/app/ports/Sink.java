package app.ports;

import app.dialog.state.ParcelableEvent;

/**
 * Marker interface.
 */
public interface Sink extends ParcelableEvent {
}
