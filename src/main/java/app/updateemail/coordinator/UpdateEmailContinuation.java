/*
 * Suspension frame for UpdateEmailViewModel.updateEmail that saves four objects, a Failure and an
 * index across suspension. On resume it records the result, sets the top bit of state, and
 * re-enters updateEmail with null and this frame.
 */
package app.updateemail.coordinator;

import app.models.Failure;

public final class UpdateEmailContinuation extends zm.c_2 {
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public Object savedD;
    public Failure savedFlow;
    public int savedIndex;
    public Object result;
    public int state;
    public final UpdateEmailViewModel owner;

    public UpdateEmailContinuation(UpdateEmailViewModel owner, zm.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return UpdateEmailViewModel.updateEmail(this.owner, null, this);
    }
}
