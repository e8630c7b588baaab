/*
 * Marker type for redirect effects, adding nothing to ParcelableEvent.
 */
package app.ui.searchrow;

import app.dialog.state.ParcelableEvent;

public interface RedirectEffect extends ParcelableEvent {
}
