/*
 * Condition with no state of its own: every instance equals every other, hashes to 1 and prints
 * the same text.
 */
package rules;

public final class AboutMinuteCondition extends Condition {

    public AboutMinuteCondition(int labelRes) {
        super(labelRes);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutMinuteCondition)) {
            return false;
        }
        // Any other AboutMinuteCondition counts as equal, even one built with a different int.
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public final String toString() {
        return "AboutMinute(minute=1)";
    }
}
