/*
 * Keeps the state of a suspended SignInRepository.signInUnauthenticated call; resuming records the
 * value in result, sets label's sign bit, and re-enters signInUnauthenticated with three nulls and
 * this continuation.
 */
package app.repository;

import zm.c_2;

public final class SuspendKeyContinuation extends c_2 {
    /**
     * savedObject and savedText are never assigned in this class.
     */
    public Object savedObject;
    public String savedText;
    public final SignInRepository this$0;
    public Object result;
    public int label;


    public SuspendKeyContinuation(SignInRepository repository, c_2 continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.signInUnauthenticated(null, null, null, this);
    }
}
