/*
 * Value object for a limits action carrying one int, monthlyPercentageUsed; equality, hashing and
 * text all derive from that int alone.
 */
package app.valnodex;

public final class AdjustDailyLimitClick implements LimitsAction {
    public final int monthlyPercentageUsed;

    public AdjustDailyLimitClick(int i) {
        this.monthlyPercentageUsed = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AdjustDailyLimitClick) && this.monthlyPercentageUsed == ((AdjustDailyLimitClick) obj).monthlyPercentageUsed;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The int is its own hash, so objects holding 75 compare equal and both hash to 75.
        return this.monthlyPercentageUsed;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "HandleAdjustDailyLimitClick(monthlyPercentageUsed=" + this.monthlyPercentageUsed + ")";
    }
}
