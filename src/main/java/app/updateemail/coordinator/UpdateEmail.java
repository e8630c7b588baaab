/*
 * Account action requesting an email update, flagged by whether it is a resend. Instances are
 * equal exactly when forResend matches, so there are only two distinct values. The hash is
 * Boolean.hashCode of the flag, and toString prints it.
 */
package app.updateemail.coordinator;

import app.crossfade.ToStringHelper;

public final class UpdateEmail implements AccountAction {
    public final boolean forResend;

    public UpdateEmail(boolean forResend) {
        this.forResend = forResend;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof UpdateEmail) && this.forResend == ((UpdateEmail) other).forResend;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.forResend);
    }

    @Override // java.lang.Object
    public final String toString() {
        return ToStringHelper.finish(new StringBuilder("UpdateEmail(forResend="), this.forResend, ")");
    }
}
