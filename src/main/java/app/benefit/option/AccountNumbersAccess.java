/*
 * A product option built from three fixed values; getTitleRes, equals, hashCode and toString all
 * rest on the one fixed titleRes.
 */
package app.benefit.option;

public final class AccountNumbersAccess extends ProductOptionBase {
    private final int titleRes = 2131953283;

    @Override
    public final int getTitleRes() {
        return this.titleRes;
    }

    public AccountNumbersAccess() {
        super(2131231024, 2131953283, 2131953282);
    }

    /**
     * Every instance holds the same titleRes, so any two instances compare equal.
     */
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof AccountNumbersAccess) && this.titleRes == ((AccountNumbersAccess) obj).titleRes);
    }

    public final int hashCode() {
        return Integer.hashCode(this.titleRes);
    }

    public final String toString() {
        return "AccountNumbersAccess(titleRes=" + this.titleRes + ")";
    }
}
