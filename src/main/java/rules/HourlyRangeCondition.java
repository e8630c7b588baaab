/*
 * Condition value holding a lower and an upper hour bound. Equality, the hash and the text form
 * use both bounds, and nothing checks that lowerHours is at most upperHours.
 */
package rules;

public final class HourlyRangeCondition extends Condition {
    public final int lowerHours;
    public final int upperHours;

    public HourlyRangeCondition(int lowerHours, int upperHours) {
        // Passes a fixed int to Condition, the same for every pair of bounds.
        super(2131953730);
        this.lowerHours = lowerHours;
        this.upperHours = upperHours;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HourlyRangeCondition)) {
            return false;
        }
        HourlyRangeCondition hourlyRangeCondition = (HourlyRangeCondition) obj;
        if (this.lowerHours != hourlyRangeCondition.lowerHours) {
            return false;
        }
        return this.upperHours == hourlyRangeCondition.upperHours;
    }

    @Override
    public final int hashCode() {
        // With lowerHours 2 and upperHours 5 this gives 5 + 2 * 31 = 67. Swapping the two gives 2
        // + 5 * 31 = 157, so order matters.
        return Integer.hashCode(this.upperHours) + (Integer.hashCode(this.lowerHours) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("HourlyRange(lowerHours=");
        sb2.append(this.lowerHours);
        sb2.append(", upperHours=");
        return sb2.append(this.upperHours).append(')').toString();
    }
}
