/*
 * Keeps the state of a suspended UnauthenticatedV2Repository.submitAndTrack call; on resume it
 * stores the value in result, sets label's sign bit, and calls submitAndTrack with ten nulls
 * followed by this continuation.
 */
package app.repository;

import zm.c_2;

public final class SuspendMultiFieldContinuation extends c_2 {
    /**
     * None of the five saved fields (savedObject and the four saved texts) is assigned in this
     * class; each is public for outside use.
     */
    public Object savedObject;
    public String savedFirstText;
    public String savedSecondText;
    public String savedThirdText;
    public final UnauthenticatedV2Repository this$0;
    public Object result;
    public String savedFourthText;
    public int label;


    public SuspendMultiFieldContinuation(UnauthenticatedV2Repository repository, c_2 continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.submitAndTrack(null, null, null, null, null, null, null, null, null, null, this);
    }
}
