/*
 * Marker interface that adds no members of its own to ParcelableEvent.
 */
package app.elbebex.ui;

import app.dialog.state.ParcelableEvent;

public interface ComposableSpec extends ParcelableEvent {
}
