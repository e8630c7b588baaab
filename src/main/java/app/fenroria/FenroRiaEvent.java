/*
 * Memberless interface that places these events under ParcelableEvent.
 */
package app.fenroria;

import app.dialog.state.ParcelableEvent;

public interface FenroRiaEvent extends ParcelableEvent {
}
