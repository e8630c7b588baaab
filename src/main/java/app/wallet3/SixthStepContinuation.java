/*
 * Keeps the state of one WalletRepository.getKycUris call while it is suspended, and on resume
 * passes itself back into that method.
 */
package app.wallet3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SixthStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WalletRepository owner;

    public SixthStepContinuation(WalletRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this as a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getKycUris(false, false, false, null, null, this);
    }
}
