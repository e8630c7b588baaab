/*
 * Marker interface extending ParcelableEvent and adding no members.
 */
package cache;

import app.dialog.state.ParcelableEvent;

public interface Cacheable extends ParcelableEvent {
}
