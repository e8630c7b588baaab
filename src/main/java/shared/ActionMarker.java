/*
 * Empty marker interface that extends ParcelableEvent and adds no members.
 */
package shared;

import app.dialog.state.ParcelableEvent;

public interface ActionMarker extends ParcelableEvent {
}
