/*
 * Navigation event with a fixed messageRes; all instances are equal, hash on that fixed value, and
 * print under the longer name ShowToastAndStartPhoneCodeResendTimeout.
 */
package app.onboarding.state;

public final class ShowResendTimeoutToast implements NavigationEvent {
    public final int messageRes = 2131952478;

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowResendTimeoutToast)) return false;
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(messageRes);
    }

    public final String toString() {
        return "ShowToastAndStartPhoneCodeResendTimeout(messageRes=" + messageRes + ")";
    }
}
