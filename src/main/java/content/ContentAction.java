/*
 * Common type for content actions, grouped under ParcelableEvent.
 */
package content;

import app.dialog.state.ParcelableEvent;

public interface ContentAction extends ParcelableEvent {
}
