/*
 * Condition value holding an upper hour count. Equality, the hash and the text form all use that
 * count alone.
 */
package rules;

public final class WithinHoursCondition extends Condition {
    public final int upperHours;

    public WithinHoursCondition(int upperHours) {
        // Passes a fixed int to Condition, the same for every upperHours.
        super(2131953733);
        this.upperHours = upperHours;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithinHoursCondition)) {
            return false;
        }
        return this.upperHours == ((WithinHoursCondition) obj).upperHours;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so upperHours 4 hashes to 4 and prints as
        // WithinHours(upperHours=4).
        return Integer.hashCode(this.upperHours);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("WithinHours(upperHours=");
        return sb2.append(this.upperHours).append(')').toString();
    }
}
