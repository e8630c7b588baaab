/*
 * Carries the suspended state of buildConfirmDialog: the view model in L$1, one int local in I$0,
 * and the resumed value in L$0.
 */
package app.briradex.coordinator;

import coroutines.Continuation2;

public final class AdvanceStepContinuationZ extends Continuation2 {

    public BriraDexViewModel L$1;
    public int I$0;
    public Object L$0;
    public int label;
    public final BriraDexViewModel coordinator;

    public AdvanceStepContinuationZ(
            BriraDexViewModel receiver,
            Continuation2 continuation) {
        super(continuation);
        this.coordinator = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Flagging label with the sign bit tells buildConfirmDialog that this is a resumption of
        // the stored step.
        this.label |= Integer.MIN_VALUE;
        return BriraDexViewModel.buildConfirmDialog(coordinator, this);
    }
}
