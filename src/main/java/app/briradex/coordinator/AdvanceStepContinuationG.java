/*
 * Keeps the locals of a suspended showSuccess call, meaning the view model in L$1, a string in L$2
 * and an int in I$0, between resumptions.
 */
package app.briradex.coordinator;

import coroutines.Continuation2;

public final class AdvanceStepContinuationG extends Continuation2 {

    public BriraDexViewModel L$1;
    public String L$2;
    public int I$0;
    public Object L$0;
    public int label;
    public final BriraDexViewModel coordinator;

    public AdvanceStepContinuationG(
            BriraDexViewModel receiver,
            Continuation2 continuation) {
        super(continuation);
        this.coordinator = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // With the high bit set, showSuccess continues from the saved step and locals instead of
        // beginning again.
        this.label |= Integer.MIN_VALUE;
        return BriraDexViewModel.showSuccess(coordinator, 0, this);
    }
}
