/*
 * Action carrying one flag for the successful finish. Equality and hash depend only on
 * navigateToWallet, so any two outputs with the same flag are interchangeable. toString uses
 * ToStringHelper.appendAndClose with a fixed prefix and the flag.
 */
package app.briradex.coordinator;

import app.crossfade.ToStringHelper;

public final class SendFinishSuccessfullyOutput implements AdvanceAction {

    /**
     * When true the finish is meant to lead to the wallet; the value is stored and compared, never
     * altered.
     */
    public final boolean navigateToWallet;

    public SendFinishSuccessfullyOutput(boolean navigateToWallet) {
        this.navigateToWallet = navigateToWallet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendFinishSuccessfullyOutput)) {
            return false;
        }
        SendFinishSuccessfullyOutput finishSuccessfullyOutput =
                (SendFinishSuccessfullyOutput) obj;
        if (navigateToWallet != finishSuccessfullyOutput.navigateToWallet) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so there are exactly two
        // possible hash values.
        return Boolean.hashCode(navigateToWallet);
    }

    @Override
    public final String toString() {
        // The prefix already includes the field name and equals sign, so the helper only appends
        // the flag and the closing parenthesis.
        return ToStringHelper.appendAndClose(
                new StringBuilder("SendFinishSuccessfullyOutput(navigateToWallet="),
                navigateToWallet,
                ")"
        );
    }
}
