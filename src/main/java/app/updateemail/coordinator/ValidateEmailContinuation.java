/*
 * Suspension frame for UpdateEmailViewModel.validateEmail that saves two objects and an index
 * across suspension. On resume it records the result, sets the top bit of state, and re-enters
 * validateEmail with null and this frame.
 */
package app.updateemail.coordinator;

public final class ValidateEmailContinuation extends zm.c_2 {
    public Object savedA;
    public Object savedB;
    public int savedIndex;
    public Object result;
    public int state;
    public final UpdateEmailViewModel owner;

    public ValidateEmailContinuation(UpdateEmailViewModel owner, zm.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return UpdateEmailViewModel.validateEmail(this.owner, null, this);
    }
}
