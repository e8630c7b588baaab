/*
 * Empty subtype of ParcelableEvent; implementers take on only that contract.
 */
package app.events4;

import app.dialog.state.ParcelableEvent;

public interface AppStateListener extends ParcelableEvent {
}
