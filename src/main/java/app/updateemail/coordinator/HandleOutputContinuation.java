/*
 * Suspension frame for UpdateEmailViewModel.handleOutput that keeps the view model across
 * suspension. On resume it records the result, sets the top bit of state, and re-enters
 * handleOutput with null and this frame.
 */
package app.updateemail.coordinator;

public final class HandleOutputContinuation extends zm.c_2 {
    public UpdateEmailViewModel savedViewModel;
    public Object result;
    public int state;
    public final UpdateEmailViewModel owner;

    public HandleOutputContinuation(UpdateEmailViewModel owner, zm.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return UpdateEmailViewModel.handleOutput(this.owner, null, this);
    }
}
