/*
 * Memberless interface that groups location events under ParcelableEvent.
 */
package app.events3;

import app.dialog.state.ParcelableEvent;

public interface LocationEventListener extends ParcelableEvent {
}
