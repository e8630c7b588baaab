package dispatch2;

import app.dialog.state.ParcelableEvent;

// Marker interface without members of its own.
public interface ResultCallback extends ParcelableEvent {
}
