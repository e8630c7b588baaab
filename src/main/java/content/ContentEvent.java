/*
 * Common type for content events, grouped under ViewStateMarker.
 */
package content;

import app.dialog.state.ViewStateMarker;

public interface ContentEvent extends ViewStateMarker {
}
