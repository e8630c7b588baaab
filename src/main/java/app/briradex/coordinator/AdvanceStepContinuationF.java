/*
 * Saves the suspended state of sendAdvanceRequest: the view model in L$1, a boolean local in Z$0,
 * and the latest resumed result in L$0.
 */
package app.briradex.coordinator;

import coroutines.Continuation2;

public final class AdvanceStepContinuationF extends Continuation2 {

    public BriraDexViewModel L$1;
    public boolean Z$0;
    public Object L$0;
    public int label;
    public final BriraDexViewModel coordinator;

    public AdvanceStepContinuationF(
            BriraDexViewModel receiver,
            Continuation2 continuation) {
        super(continuation);
        this.coordinator = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Setting the sign bit lets sendAdvanceRequest recognise this object as a resumption and
        // continue from the stored label.
        this.label |= Integer.MIN_VALUE;
        return coordinator.sendAdvanceRequest(false, this);
    }
}
