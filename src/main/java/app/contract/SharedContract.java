/*
 * Marker interface that adds no members of its own to ParcelableEvent.
 */
package app.contract;

import app.dialog.state.ParcelableEvent;

public interface SharedContract extends ParcelableEvent {
}
