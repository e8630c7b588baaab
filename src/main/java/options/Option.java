/*
 * Marker interface extending ParcelableEvent without adding members.
 */
package options;

import app.dialog.state.ParcelableEvent;

public interface Option extends ParcelableEvent {
}
