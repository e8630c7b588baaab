/*
 * Event that wraps one ResendLinkClicked output. Equality delegates to the output's own equals.
 */
package app.securitycheck.ui;

import com.alleria.securitycheck.api.SecurityCheckOutput;

public final class SendOutput implements SecurityCheckEvent {
    public final SecurityCheckOutput.ResendLinkClicked output;

    public SendOutput(SecurityCheckOutput.ResendLinkClicked securityCheckOutput$ResendLinkClicked) {
        this.output = securityCheckOutput$ResendLinkClicked;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // A null output throws here, because equals is called on this.output.
            return (obj instanceof SendOutput) && this.output.equals(((SendOutput) obj).output);
        }
        return true;
    }

    public final int hashCode() {
        // Only the notification type feeds the hash. Outputs with the same type share a hash, yet
        // can still be unequal.
        return this.output.getMfaNotificationType().hashCode();
    }

    public final String toString() {
        return "SendOutput(output=" + this.output + ")";
    }
}
