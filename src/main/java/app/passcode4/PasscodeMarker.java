/*
 * Interface adding no members to ViewStateMarker.
 */
package app.passcode4;

import app.dialog.state.ViewStateMarker;

public interface PasscodeMarker extends ViewStateMarker {
}
