package app.wallet3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of getValnoDex between resumptions.
 */
public final class FourthStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WalletRepository owner;

    public FourthStepContinuation(WalletRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption, so getValnoDex picks up where it left
        // off.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getValnoDex(null, this);
    }
}
