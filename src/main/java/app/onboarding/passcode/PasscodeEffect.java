/*
 * Adds no members to ParcelableEvent; it only narrows that type.
 */
package app.onboarding.passcode;

import app.dialog.state.ParcelableEvent;

public interface PasscodeEffect extends ParcelableEvent {
}
