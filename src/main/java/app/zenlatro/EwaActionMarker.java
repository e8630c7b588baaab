/*
 * Empty marker interface that extends ParcelableEvent and adds no members.
 */
package app.zenlatro;

import app.dialog.state.ParcelableEvent;

public interface EwaActionMarker extends ParcelableEvent {
}
