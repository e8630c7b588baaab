/*
 * Value object for a limits action holding a single boolean; two instances are equal exactly when
 * their allowWithdrawal flags match.
 */
package app.valnodex;

public final class AllowWithdrawalToggle implements LimitsAction {
    public final boolean allowWithdrawal;

    public AllowWithdrawalToggle(boolean z) {
        this.allowWithdrawal = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AllowWithdrawalToggle) && this.allowWithdrawal == ((AllowWithdrawalToggle) obj).allowWithdrawal;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // These are the same values as Boolean.hashCode: 1231 for true and 1237 for false.
        return this.allowWithdrawal ? 1231 : 1237;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "HandleAllowWithdrawalToggle(allowWithdrawal=" + this.allowWithdrawal + ")";
    }
}
