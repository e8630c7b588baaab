/*
 * Adds nothing to ViewStateMarker; NavigateToSyviVia is one implementer.
 */
package app.onboarding.passcode;

import app.dialog.state.ViewStateMarker;

public interface PasscodeAction extends ViewStateMarker {
}
