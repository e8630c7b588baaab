/*
 * Carries one boolean, isChecked, as a passcode event. Equality is by value, so two toggles with
 * the same state compare equal.
 */
package app.passcode3;

import app.crossfade.ToStringHelper;

public final class HandleLaunchLockSwitchToggle implements PasscodeEvent {

    public final boolean isChecked;

    public HandleLaunchLockSwitchToggle(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Starts true for the identical-object case. Otherwise it is true only for another toggle
        // with the same isChecked, and false for null or any other type.
        boolean zIsChecked = true;
        if (this != obj) {
            zIsChecked = false;
            if (obj instanceof HandleLaunchLockSwitchToggle) {
                if (this.isChecked == ((HandleLaunchLockSwitchToggle) obj).isChecked) {
                    zIsChecked = true;
                }
            }
        }
        return zIsChecked;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses Boolean.hashCode, so true hashes to 1231 and false to 1237.
        return Boolean.hashCode(this.isChecked);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("HandleLaunchLockSwitchToggle(isChecked=");
        return ToStringHelper.appendValue(sb, this.isChecked, ")");
    }
}
