package app.passcode2;

import app.dialog.state.ViewStateMarker;

/**
 * Interface extending ViewStateMarker that declares no members of its own.
 */
public interface PasscodeViewState extends ViewStateMarker {
}
