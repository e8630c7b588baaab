/*
 * Kotlin continuation for LocationPasscodeViewModel.submitPasscode. Its L$, I$ and Z$ fields hold
 * state across suspensions, and each resume re-enters submitPasscode with this object.
 */
package app.passcode4;

import kotlin.coroutines.Continuation;

public final class PasscodeSuspendContinuation extends Continuation {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int I$0;
    public boolean Z$0;
    public Object result;
    public int suspendFlags;
    public final LocationPasscodeViewModel this$0;

    public PasscodeSuspendContinuation(LocationPasscodeViewModel locationPasscodeViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = locationPasscodeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of suspendFlags before re-entry, which lets submitPasscode tell a
        // resume apart from a first call.
        this.suspendFlags |= Integer.MIN_VALUE;
        return LocationPasscodeViewModel.submitPasscode(this.this$0, null, this);
    }
}
