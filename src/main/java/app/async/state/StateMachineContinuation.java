/*
 * Continuation that, on each resumption, saves the result, sets the sign bit of state and calls
 * the owning StateMachine's resume with itself as the last argument.
 */
package app.async.state;

import coroutines.Continuation2;

/**
 * Continuation that records the result and re-enters the owner's suspending call.
 */
public final class StateMachineContinuation extends Continuation2 {
    public final StateMachine owner;
    public int state;
    public StateMachine handler;
    public Object result;

    public StateMachineContinuation(StateMachine owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The lower bits of state are kept as they were.
        this.state |= Integer.MIN_VALUE;

        return owner.resume(0, null, null, this);
    }
}
