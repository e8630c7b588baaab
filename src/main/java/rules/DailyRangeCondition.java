/*
 * Condition value holding a lower and an upper day bound. Equality, the hash and the text form use
 * both bounds, and nothing checks that lowerDays is at most upperDays.
 */
package rules;

public final class DailyRangeCondition extends Condition {
    public final int lowerDays;
    public final int upperDays;

    public DailyRangeCondition(int lowerDays, int upperDays) {
        // Passes a fixed int to Condition, the same for every pair of bounds.
        super(2131953729);
        this.lowerDays = lowerDays;
        this.upperDays = upperDays;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyRangeCondition)) {
            return false;
        }
        DailyRangeCondition dailyRangeCondition = (DailyRangeCondition) obj;
        if (this.lowerDays != dailyRangeCondition.lowerDays) {
            return false;
        }
        return this.upperDays == dailyRangeCondition.upperDays;
    }

    @Override
    public final int hashCode() {
        // With lowerDays 1 and upperDays 7 this gives 7 + 1 * 31 = 38. Swapping the two gives 1 +
        // 7 * 31 = 218, so order matters.
        return Integer.hashCode(this.upperDays) + (Integer.hashCode(this.lowerDays) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("DailyRange(lowerDays=");
        sb2.append(this.lowerDays);
        sb2.append(", upperDays=");
        return sb2.append(this.upperDays).append(')').toString();
    }
}
