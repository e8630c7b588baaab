/*
 * Adds no members of its own beyond those of ParcelableEvent.
 */
package app.events4;

import app.dialog.state.ParcelableEvent;

public interface AppEventListener extends ParcelableEvent {
}
