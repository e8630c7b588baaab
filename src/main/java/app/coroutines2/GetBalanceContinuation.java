/*
 * Carries a suspended getBalance call on a DisputeBalanceRepository. On resume it keeps the
 * delivered result, flags label, and calls getBalance again on the stored owner with itself.
 */
package app.coroutines2;

import zm.c_2;

/**
 * Continuation for {@link app.coroutines2.DisputeBalanceRepository#getBalance}.
 */
public final class GetBalanceContinuation extends c_2 {

    public Object result;

    public int label;

    public final DisputeBalanceRepository owner;

    public GetBalanceContinuation(DisputeBalanceRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so a label of 1 becomes 0x80000001 and its low bits are kept.
        label |= Integer.MIN_VALUE;
        return owner.getBalance(this);
    }
}
