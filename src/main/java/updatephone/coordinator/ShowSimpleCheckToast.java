/*
 * Destination that names a toast by an int messageRes. Equality, hash and text all come from that
 * one int, so two toasts built with the same id are equal.
 */
package updatephone.coordinator;

public final class ShowSimpleCheckToast implements NavigationDestination {
    public final int messageRes;

    public ShowSimpleCheckToast(int i) {
        this.messageRes = i;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ShowSimpleCheckToast) && this.messageRes == ((ShowSimpleCheckToast) obj).messageRes;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.messageRes);
    }

    public final String toString() {
        return new StringBuilder("ShowSimpleCheckToast(messageRes=").append(this.messageRes).append(")").toString();
    }
}
