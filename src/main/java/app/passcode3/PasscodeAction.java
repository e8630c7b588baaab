/*
 * Declares a marker interface extending ParcelableEvent with no members of its own.
 */
package app.passcode3;

import app.dialog.state.ParcelableEvent;

public interface PasscodeAction extends ParcelableEvent {
}
