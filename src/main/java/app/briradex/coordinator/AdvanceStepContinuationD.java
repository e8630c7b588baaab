package app.briradex.coordinator;

import coroutines.Continuation2;

/**
 * Holds the state of a suspended loadBriraDexInfo call; the object slots and I$0 keep locals
 * alive across suspensions.
 */
public final class AdvanceStepContinuationD extends Continuation2 {

    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int I$0;
    public Object L$0;
    public int label;
    public final BriraDexViewModel coordinator;

    public AdvanceStepContinuationD(
            BriraDexViewModel receiver,
            Continuation2 continuation) {
        super(continuation);
        this.coordinator = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        // Marking label with the sign bit makes loadBriraDexInfo resume this instance rather
        // than start over with a new one.
        return coordinator.loadBriraDexInfo(this);
    }
}
