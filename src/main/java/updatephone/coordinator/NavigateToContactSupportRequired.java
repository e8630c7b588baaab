/*
 * Destination value that carries one forFindAccount flag and is compared, hashed and printed by
 * that flag alone. NavigateToContactSupportRequired(false) equals every other instance built with
 * false and prints as NavigateToContactSupportRequired(forFindAccount=false).
 */
package updatephone.coordinator;

public final class NavigateToContactSupportRequired implements NavigationDestination {
    public final boolean forFindAccount;

    public NavigateToContactSupportRequired(boolean forFindAccount) {
        this.forFindAccount = forFindAccount;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // This check also rejects null, since null is never an instance.
        if (!(other instanceof NavigateToContactSupportRequired)) {
            return false;
        }
        return this.forFindAccount == ((NavigateToContactSupportRequired) other).forFindAccount;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.forFindAccount);
    }

    public final String toString() {
        return new StringBuilder("NavigateToContactSupportRequired(forFindAccount=").append(this.forFindAccount).append(")").toString();
    }
}
