/*
 * Login action asking for a phone code to be sent, where forResend distinguishes a resend from the
 * first send. Two instances are equal exactly when forResend matches, and hashCode hashes that
 * same flag.
 */
package app.login.flow;

import app.crossfade.ToStringHelper;

public final class SendLoginPhoneCodeAction implements LoginAction {

    public final boolean forResend;

    public SendLoginPhoneCodeAction(boolean z) {
        this.forResend = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SendLoginPhoneCodeAction) && this.forResend == ((SendLoginPhoneCodeAction) obj).forResend;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.forResend);
    }

    public final String toString() {
        // The text is built by ToStringHelper.append from the prefix, the flag and a closing
        // parenthesis.
        return ToStringHelper.append(new StringBuilder("SendLoginPhoneCode(forResend="), this.forResend, ")");
    }
}
