package app.coroutines4;

import zm.c_2;

/**
 * Continuation for [StepProcessor.thirdStep]; stores the resumed result and
 * re-enters the method.
 */
public final class StepThreeContinuation extends c_2 {
    public Object result;
    public int label;
    public final StepProcessor owner;

    public StepThreeContinuation(StepProcessor receiver, c_2 continuation) {
        super(continuation);
        this.owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The four nulls are placeholders, and the real arguments are restored from saved state
        // when the call is resumed.
        return this.owner.thirdStep(null, null, null, null, this);
    }
}
