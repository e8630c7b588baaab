/*
 * Marker interface that places card requests under ParcelableEvent and adds no members.
 */
package app.cardentry;

import app.dialog.state.ParcelableEvent;

public interface CardRequest extends ParcelableEvent {
}
