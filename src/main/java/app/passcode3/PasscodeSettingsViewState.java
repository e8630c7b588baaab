/*
 * Immutable view state holding isLoading and isOnLaunchLockEnabled, with value equality,
 * value-based hashing and a copy helper that keeps chosen fields from an existing state.
 */
package app.passcode3;

import app.dialog.state.ViewState;

public final class PasscodeSettingsViewState implements ViewState {

    public final boolean isLoading;

    public final boolean isOnLaunchLockEnabled;

    public PasscodeSettingsViewState(
            boolean isLoading,
            boolean isOnLaunchLockEnabled
    ) {
        this.isLoading = isLoading;
        this.isOnLaunchLockEnabled = isOnLaunchLockEnabled;
    }

    /**
     * Each set bit in i keeps the old value: bit 1 keeps isLoading and bit 2 keeps
     * isOnLaunchLockEnabled. For example, copy$default(s, true, false, 2) gives isLoading true
     * plus s's isOnLaunchLockEnabled, and an i of 3 copies s unchanged.
     */
    public static PasscodeSettingsViewState copy$default(PasscodeSettingsViewState passcodeSettingsViewState, boolean z, boolean z2, int i) {
        if ((i & 1) != 0) {
            z = passcodeSettingsViewState.isLoading;
        }
        if ((i & 2) != 0) {
            z2 = passcodeSettingsViewState.isOnLaunchLockEnabled;
        }
        passcodeSettingsViewState.getClass();
        return new PasscodeSettingsViewState(z, z2);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasscodeSettingsViewState)) {
            return false;
        }
        PasscodeSettingsViewState passcodeSettingsViewState = (PasscodeSettingsViewState) obj;
        if (this.isLoading != passcodeSettingsViewState.isLoading) {
            return false;
        }
        return this.isOnLaunchLockEnabled == passcodeSettingsViewState.isOnLaunchLockEnabled;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // With both flags true this gives 1231 * 31 + 1231 = 39392, with isLoading as the weighted
        // term.
        return Boolean.hashCode(this.isOnLaunchLockEnabled) + (Boolean.hashCode(this.isLoading) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PasscodeSettingsViewState(isLoading=" + this.isLoading + ", isOnLaunchLockEnabled=" + this.isOnLaunchLockEnabled + ")";
    }
}
