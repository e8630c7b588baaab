/*
 * A constraint result carrying an integer reason. It equals another only when the reasons match,
 * and it prints under the label ConstraintsNotMet.
 */
package app.work;

import app.drawing.ParcelListReader;

public final class NotMetConstraint extends ConstraintState {
    public final int reason;

    public NotMetConstraint(int reason2) {
        this.reason = reason2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotMetConstraint)) {
            return false;
        }
        return this.reason == ((NotMetConstraint) other).reason;
    }

    /**
     * Agrees with equals because it hashes only the reason.
     */
    public int hashCode() {
        return Integer.hashCode(this.reason);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ConstraintsNotMet(reason=");
        return ParcelListReader.appendValue(sb, this.reason, ')');
    }
}
