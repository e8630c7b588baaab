/*
 * Stateless event: all instances are equal, and both hashCode and toString use the same message
 * number.
 */
package app.account.addressentry;

public final class ShowToastAndResendTimeout implements AddressEvent {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ShowToastAndResendTimeout)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument unchanged, so the hash equals the messageRes shown
        // by toString.
        return Integer.hashCode(2131952478);
    }

    @Override
    public final String toString() {
        return "ShowToastAndStartPhoneCodeResendTimeout(messageRes=2131952478)";
    }
}
