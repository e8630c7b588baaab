package app.coroutines3;

import continuations.Continuation2;

/**
 * Suspend state for LoginRepository.fetchLocationId.
 */
public final class FetchLocationIdContinuation extends Continuation2 {

    public Object result;
    public int flags;
    public final LoginRepository owner;

    public FetchLocationIdContinuation(LoginRepository owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.flags |= Integer.MIN_VALUE;
        // Null is passed because the real arguments are restored from this continuation.
        return this.owner.fetchLocationId(null, this);
    }
}
