/*
 * Action that carries the ContactChannel whose resend button was pressed. Equality and hashing
 * depend only on that channel.
 */
package app.securitycheck.ui;

import contact.ContactChannel;

public final class HandleResendButtonClick implements BlockerAction {
    public final ContactChannel mfaNotificationType;

    public HandleResendButtonClick(ContactChannel contactChannel) {
        this.mfaNotificationType = contactChannel;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // ContactChannel is an enum, so == compares constants. Two null channels also count as
        // equal.
        return obj instanceof HandleResendButtonClick && this.mfaNotificationType == ((HandleResendButtonClick) obj).mfaNotificationType;
    }

    public final int hashCode() {
        ContactChannel contactChannel = this.mfaNotificationType;
        // A null channel hashes to 0 so that hashCode never throws.
        return contactChannel == null ? 0 : contactChannel.hashCode();
    }

    public final String toString() {
        return "HandleResendButtonClick(mfaNotificationType=" + this.mfaNotificationType + ")";
    }
}
