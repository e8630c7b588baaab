/*
 * Continuation for handleOutput, holding the view model in L$1 and the result delivered on
 * resumption in L$0.
 */
package app.briradex.coordinator;

import coroutines.Continuation2;

public final class BriraDexStepTwoContinuation extends Continuation2 {

    public BriraDexViewModel L$1;
    public Object L$0;
    public int label;
    public final BriraDexViewModel coordinator;

    public BriraDexStepTwoContinuation(
            BriraDexViewModel receiver,
            Continuation2 continuation) {
        super(continuation);
        this.coordinator = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // The sign bit on label distinguishes this re-entry into handleOutput from a fresh call,
        // so the saved step is reused.
        this.label |= Integer.MIN_VALUE;
        return BriraDexViewModel.handleOutput(coordinator, null, this);
    }
}
