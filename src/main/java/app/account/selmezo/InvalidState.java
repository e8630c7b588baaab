/*
 * Value type for an invalid passcode result carrying one flag; equality and hash depend only on
 * clearAndRefocus, so instances with the same flag are equal.
 */
package app.account.selmezo;

import app.crossfade.ToStringHelper;

public final class InvalidState extends PasscodeState {
    public final boolean clearAndRefocus;

    public InvalidState(boolean z) {
        this.clearAndRefocus = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any non-InvalidState object, null included, fails this instanceof check.
        if (!(obj instanceof InvalidState)) {
            return false;
        }
        return this.clearAndRefocus == ((InvalidState) obj).clearAndRefocus;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.clearAndRefocus);
    }

    public final String toString() {
        return ToStringHelper.finish(new StringBuilder("Invalid(clearAndRefocus="), this.clearAndRefocus, ")");
    }
}
