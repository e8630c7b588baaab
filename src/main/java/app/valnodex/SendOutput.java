/*
 * Event wrapping a ValnoDexOutput.Finish; equality follows the wrapped output's equals, while the
 * hash uses only its AtmLimitState.
 */
package app.valnodex;

import com.alleria.wallet.atm.impl.limits.ValnoDexOutput;


public final class SendOutput implements LimitsEvent {
    public final ValnoDexOutput.Finish output;

    public SendOutput(ValnoDexOutput.Finish valnoDexOutput$Finish) {
        this.output = valnoDexOutput$Finish;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null output makes both equals and hashCode throw NullPointerException.
        return (obj instanceof SendOutput) && this.output.equals(((SendOutput) obj).output);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Two events with the same AtmLimitState share a hash even if their outputs differ.
        return this.output.getAtmLimitState().hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SendOutput(output=" + this.output + ")";
    }
}
