/*
 * Marker interface that adds nothing to ParcelableEvent.
 */
package app.ui3;

import app.dialog.state.ParcelableEvent;

public interface ActionSource extends ParcelableEvent {
}
