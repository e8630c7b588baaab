/*
 * Common type for passcode-flow events, grouped under ViewStateMarker.
 */
package app.syvivia;

import app.dialog.state.ViewStateMarker;

public interface PasscodeEvent extends ViewStateMarker {
}
