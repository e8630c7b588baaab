/*
 * Destination with no fields. equals treats every instance as equal, and hashCode and toString
 * both use the same fixed number, so all instances are interchangeable.
 */
package updatephone.coordinator;

public final class ShowToastAndStartPhoneCodeResendTimeout implements NavigationDestination {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowToastAndStartPhoneCodeResendTimeout)) {
            return false;
        }
        ((ShowToastAndStartPhoneCodeResendTimeout) obj).getClass();
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(2131952478);
    }

    public final String toString() {
        return "ShowToastAndStartPhoneCodeResendTimeout(messageRes=2131952478)";
    }
}
