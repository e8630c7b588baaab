package app.briradex.coordinator;

import coroutines.Continuation2;

/**
 * Holds the state of a suspended showGarreVo call, including an int array and four int
 * locals kept across suspensions.
 */
public final class AdvanceStepContinuationE extends Continuation2 {

    public BriraDexViewModel L$1;
    public Object L$2;
    public Object L$3;
    public int[] L$4;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public Object L$0;
    public int label;
    public final BriraDexViewModel coordinator;

    public AdvanceStepContinuationE(
            BriraDexViewModel receiver,
            Continuation2 continuation) {
        super(continuation);
        this.coordinator = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit on label lets showGarreVo recognise a resumption and continue from
        // the stored step with the saved locals.
        return coordinator.showGarreVo(this);
    }
}
