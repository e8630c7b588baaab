/*
 * Event value holding the amount confirmed in the dialog. Equality and hashCode depend only on
 * advanceRequest, so identical confirmations compare equal. The text form is built with
 * ComposerLabels.appendAndClose from a fixed prefix and the amount.
 */
package app.briradex.coordinator;

import app.coordinator.ComposerLabels;

/**
 * The user confirmed the advance from the confirmation dialog.
 */
public final class SubmitConfirmation implements AdvanceEvent {

    /**
     * Confirmed amount as an int; no bounds are applied here, so any int, including zero, is
     * accepted.
     */
    public final int advanceRequest;

    public SubmitConfirmation(int advanceRequest) {
        this.advanceRequest = advanceRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubmitConfirmation)) {
            return false;
        }
        SubmitConfirmation submitConfirmation =
                (SubmitConfirmation) obj;
        if (advanceRequest != submitConfirmation.advanceRequest) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash equals the stored int, so advanceRequest 500 hashes to 500 and matching events land
        // in the same bucket.
        return Integer.hashCode(advanceRequest);
    }

    @Override
    public final String toString() {
        // The helper receives the prefix, the int and the closing parenthesis.
        return ComposerLabels.appendAndClose(
                new StringBuilder("SubmitConfirmation(advanceRequest="),
                advanceRequest,
                ")"
        );
    }
}
