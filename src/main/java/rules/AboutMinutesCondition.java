/*
 * Condition value holding an upper minute count. Equality, the hash and the text form all use that
 * count alone.
 */
package rules;

public final class AboutMinutesCondition extends Condition {
    public final int upperMinutes;

    public AboutMinutesCondition(int upperMinutes) {
        // Passes a fixed int to Condition, the same for every upperMinutes.
        super(2131953728);
        this.upperMinutes = upperMinutes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutMinutesCondition)) {
            return false;
        }
        return this.upperMinutes == ((AboutMinutesCondition) obj).upperMinutes;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so upperMinutes 15 hashes to 15 and prints as
        // AboutMinutes(upperMinutes=15).
        return Integer.hashCode(this.upperMinutes);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("AboutMinutes(upperMinutes=");
        return sb2.append(this.upperMinutes).append(')').toString();
    }
}
