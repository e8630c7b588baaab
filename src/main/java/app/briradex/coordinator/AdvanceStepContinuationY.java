/*
 * Continuation for handleAction that keeps only the view model in L$1 and the resumed result in
 * L$0 across a suspension.
 */
package app.briradex.coordinator;

import coroutines.Continuation2;

public final class AdvanceStepContinuationY extends Continuation2 {

    public BriraDexViewModel L$1;
    public Object L$0;
    public int label;
    public final BriraDexViewModel coordinator;

    public AdvanceStepContinuationY(
            BriraDexViewModel receiver,
            Continuation2 continuation) {
        super(continuation);
        this.coordinator = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Each resume stores the awaited step's outcome in L$0 before handleAction is re-entered
        // with this object.
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return BriraDexViewModel.handleAction(coordinator, null, this);
    }
}
