/*
 * Condition value holding a lower and an upper minute bound. Equality, the hash and the text form
 * use both bounds, and nothing checks that lowerMinutes is at most upperMinutes.
 */
package rules;

public final class MinuteRangeCondition extends Condition {
    public final int lowerMinutes;
    public final int upperMinutes;

    public MinuteRangeCondition(int lowerMinutes, int upperMinutes) {
        // Passes a fixed int to Condition, the same for every pair of bounds.
        super(2131953731);
        this.lowerMinutes = lowerMinutes;
        this.upperMinutes = upperMinutes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MinuteRangeCondition)) {
            return false;
        }
        MinuteRangeCondition minuteRangeCondition = (MinuteRangeCondition) obj;
        if (this.lowerMinutes != minuteRangeCondition.lowerMinutes) {
            return false;
        }
        return this.upperMinutes == minuteRangeCondition.upperMinutes;
    }

    @Override
    public final int hashCode() {
        // With lowerMinutes 10 and upperMinutes 30 this gives 30 + 10 * 31 = 340. Swapping the two
        // gives 10 + 30 * 31 = 940, so order matters.
        return Integer.hashCode(this.upperMinutes) + (Integer.hashCode(this.lowerMinutes) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("MinuteRange(lowerMinutes=");
        sb2.append(this.lowerMinutes);
        sb2.append(", upperMinutes=");
        return sb2.append(this.upperMinutes).append(')').toString();
    }
}
