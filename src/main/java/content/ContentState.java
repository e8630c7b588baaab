/*
 * Common type for content view states, grouped under ViewState.
 */
package content;

import app.dialog.state.ViewState;

public interface ContentState extends ViewState {
}
