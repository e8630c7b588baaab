/*
 * Value-style action that carries a SetPinResult. Equality, hashing and toString depend only on
 * that result, together with a success-toast flag that is fixed at false.
 */
package app.compose.screens2;

import pinresult.SetPinResult;

public final class SendOutputState implements SendOutputAction {
    public final SetPinResult output;

    public SendOutputState(SetPinResult setPinResult) {
        this.output = setPinResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendOutputState)) {
            return false;
        }
        SendOutputState sendOutputState = (SendOutputState) obj;
        // A null output throws NullPointerException here; otherwise two states are equal when
        // their outputs are equal.
        return this.output.equals(sendOutputState.output);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is 1237, so an output whose hash is 10 gives 10 * 31 + 1237 =
        // 1547.
        return Boolean.hashCode(false) + (this.output.hashCode() * 31);
    }

    @Override
    public final String toString() {
        SetPinResult setPinResult = this.output;
        return "SendOutput(output=" + setPinResult + ", showSuccessToast=false)";
    }
}
