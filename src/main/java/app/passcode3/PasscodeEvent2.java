/*
 * Declares a marker interface extending ViewStateMarker with no members of its own.
 */
package app.passcode3;

import app.dialog.state.ViewStateMarker;

public interface PasscodeEvent2 extends ViewStateMarker {
}
