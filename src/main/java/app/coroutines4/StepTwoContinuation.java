package app.coroutines4;

import zm.c_2;

/**
 * Continuation for [StepProcessor.secondStep]; stores the resumed result and
 * re-enters the method.
 */
public final class StepTwoContinuation extends c_2 {
    public Object result;
    public int label;
    public final StepProcessor owner;

    public StepTwoContinuation(StepProcessor receiver, c_2 continuation) {
        super(continuation);
        this.owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.secondStep(this);
    }
}
