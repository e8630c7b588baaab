/*
 * Keeps the state of one UnauthenticatedWalletRepository.findUnclaimedUser call while it is
 * suspended, and on resume passes itself back into that method.
 */
package app.wallet3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UnauthenticatedWalletRepository owner;

    public SecondStepContinuation(UnauthenticatedWalletRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this as a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.findUnclaimedUser(null, null, null, this);
    }
}
