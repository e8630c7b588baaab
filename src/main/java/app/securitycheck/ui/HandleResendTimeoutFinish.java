/*
 * Action that carries the ContactChannel whose resend waiting period has ended. Its equality and
 * hashing rules are the same as HandleResendButtonClick's.
 */
package app.securitycheck.ui;

import contact.ContactChannel;

public final class HandleResendTimeoutFinish implements BlockerAction {
    public final ContactChannel mfaNotificationType;

    public HandleResendTimeoutFinish(ContactChannel contactChannel) {
        this.mfaNotificationType = contactChannel;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Enum constants are compared by identity, so two null channels match each other here.
        return obj instanceof HandleResendTimeoutFinish && this.mfaNotificationType == ((HandleResendTimeoutFinish) obj).mfaNotificationType;
    }

    public final int hashCode() {
        ContactChannel contactChannel = this.mfaNotificationType;
        // Returns 0 when no channel is set.
        return contactChannel == null ? 0 : contactChannel.hashCode();
    }

    public final String toString() {
        return "HandleResendTimeoutFinish(mfaNotificationType=" + this.mfaNotificationType + ")";
    }
}
