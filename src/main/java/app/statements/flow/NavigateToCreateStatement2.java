/*
 * Statements event carrying two flags, compared by value: whether navigation came from a deep link
 * and whether it is a business case.
 */
package app.statements.flow;

public final class NavigateToCreateStatement2 implements StatementsEvent {

    public final boolean fromDeepLink;

    public final boolean isBusiness;

    public NavigateToCreateStatement2(boolean z, boolean z2) {
        this.fromDeepLink = z;
        this.isBusiness = z2;
    }

    @Override

    public int hashCode() {
        // Combines both flags as 31*h(fromDeepLink)+h(isBusiness); for true, false this is
        // 31*1231+1237 = 39398.
        return Boolean.hashCode(this.isBusiness) + (Boolean.hashCode(this.fromDeepLink) * 31);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavigateToCreateStatement2)) {
            return false;
        }
        NavigateToCreateStatement2 that = (NavigateToCreateStatement2) o;
        // Both flags must match for equality, which is consistent with hashCode using both.
        if (this.fromDeepLink != that.fromDeepLink) {
            return false;
        }
        return this.isBusiness == that.isBusiness;
    }

    @Override

    public String toString() {
        return "NavigateToCreateStatement(fromDeepLink=" + this.fromDeepLink + ", isBusiness=" + this.isBusiness + ")";
    }
}
