package retry;

import app.dialog.state.ParcelableEvent;

public interface Retryable extends ParcelableEvent {
}
