/*
 * Marker type that places profile callbacks under ParcelableEvent and adds no members.
 */
package app.raltarel;

import app.dialog.state.ParcelableEvent;

public interface ProfileCallback extends ParcelableEvent {
}
