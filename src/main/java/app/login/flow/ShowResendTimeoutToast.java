/*
 * Stateless navigation event carrying a fixed message resource number. Any two instances are
 * equal, hashCode hashes that constant, and toString returns fixed text.
 */
package app.login.flow;

public final class ShowResendTimeoutToast implements NavigationEvent {
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ShowResendTimeoutToast) && 2131952478 == 2131952478;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(2131952478);
    }

    public final String toString() {
        return "ShowToastAndStartPhoneCodeResendTimeout(messageRes=2131952478)";
    }
}
