/*
 * Condition value holding an upper day count. Equality, the hash and the text form all use that
 * count alone.
 */
package rules;

public final class WithinDaysCondition extends Condition {
    public final int upperDays;

    public WithinDaysCondition(int upperDays) {
        // Passes a fixed int to Condition, the same for every upperDays.
        super(2131953732);
        this.upperDays = upperDays;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithinDaysCondition)) {
            return false;
        }
        return this.upperDays == ((WithinDaysCondition) obj).upperDays;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so upperDays 2 hashes to 2 and prints as
        // WithinDays(upperDays=2).
        return Integer.hashCode(this.upperDays);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("WithinDays(upperDays=");
        return sb2.append(this.upperDays).append(')').toString();
    }
}
