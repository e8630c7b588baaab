/*
 * Marker interface that places card callbacks under ParcelableEvent and declares no methods of its
 * own.
 */
package callback;

import app.dialog.state.ParcelableEvent;

public interface CardCallback extends ParcelableEvent {
}
