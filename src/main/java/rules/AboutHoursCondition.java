/*
 * Condition value holding an upper hour count. Equality, the hash and the text form all use that
 * count alone.
 */
package rules;

public final class AboutHoursCondition extends Condition {
    public final int upperHours;

    public AboutHoursCondition(int upperHours) {
        // Passes a fixed int to Condition, the same for every upperHours.
        super(2131953726);
        this.upperHours = upperHours;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutHoursCondition)) {
            return false;
        }
        return this.upperHours == ((AboutHoursCondition) obj).upperHours;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so upperHours 6 hashes to 6 and prints as
        // AboutHours(upperHours=6).
        return Integer.hashCode(this.upperHours);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("AboutHours(upperHours=");
        return sb2.append(this.upperHours).append(')').toString();
    }
}
