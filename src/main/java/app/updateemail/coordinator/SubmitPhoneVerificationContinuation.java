/*
 * Suspension frame for UpdateEmailViewModel.submitPhoneVerification that saves three objects and
 * an index across suspension. On resume it records the result, sets the top bit of state, and
 * re-enters submitPhoneVerification with null and this frame.
 */
package app.updateemail.coordinator;

public final class SubmitPhoneVerificationContinuation extends zm.c_2 {
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public int savedIndex;
    public Object result;
    public int state;
    public final UpdateEmailViewModel owner;

    public SubmitPhoneVerificationContinuation(UpdateEmailViewModel owner, zm.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return UpdateEmailViewModel.submitPhoneVerification(this.owner, null, this);
    }
}
