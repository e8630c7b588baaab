/*
 * Event value carrying a single int. Two instances are equal exactly when their requestValue
 * matches, and hashCode follows the same field, so duplicates collapse in sets and maps. toString
 * starts from the fixed prefix and hands the value and closing parenthesis to
 * ComposerLabels.appendAndClose.
 */
package app.briradex.coordinator;

import app.coordinator.ComposerLabels;

/**
 * The user pressed continue on the amount screen.
 */
public final class ContinueFromAdvanceAmount implements AdvanceEvent {

    /**
     * Amount chosen on the screen; the class itself puts no range check on it, so zero or negative
     * values are stored as given.
     */
    public final int requestValue;

    public ContinueFromAdvanceAmount(int requestValue) {
        this.requestValue = requestValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinueFromAdvanceAmount)) {
            return false;
        }
        ContinueFromAdvanceAmount continueFromAdvanceAmount =
                (ContinueFromAdvanceAmount) obj;
        if (requestValue != continueFromAdvanceAmount.requestValue) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so a requestValue of 250 hashes to 250.
        return Integer.hashCode(requestValue);
    }

    @Override
    public final String toString() {
        return ComposerLabels.appendAndClose(
                new StringBuilder("ContinueFromAdvanceAmount(requestValue="),
                requestValue,
                ")"
        );
    }
}
