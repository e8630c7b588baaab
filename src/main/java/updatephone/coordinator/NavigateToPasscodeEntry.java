/*
 * Destination value that carries one forFindAccount flag and is compared, hashed and printed by
 * that flag alone. NavigateToPasscodeEntry(true) equals every other instance built with true and
 * prints as NavigateToPasscodeEntry(forFindAccount=true).
 */
package updatephone.coordinator;

public final class NavigateToPasscodeEntry implements NavigationDestination {
    public final boolean forFindAccount;

    public NavigateToPasscodeEntry(boolean forFindAccount) {
        this.forFindAccount = forFindAccount;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // This check also rejects null, since null is never an instance.
        if (!(other instanceof NavigateToPasscodeEntry)) {
            return false;
        }
        return this.forFindAccount == ((NavigateToPasscodeEntry) other).forFindAccount;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.forFindAccount);
    }

    public final String toString() {
        return new StringBuilder("NavigateToPasscodeEntry(forFindAccount=").append(this.forFindAccount).append(")").toString();
    }
}
