/*
 * Declares no members; it only extends ParcelableEvent as a type.
 */
package app.events.base;

import app.dialog.state.ParcelableEvent;

public interface MarkerListener extends ParcelableEvent {
}
