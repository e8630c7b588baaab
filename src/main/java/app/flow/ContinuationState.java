/*
 * Holds the saved locals and resume point for a suspended fetchTransactions call on
 * TransactionDetailsViewModel. When resumed, invokeSuspend stores the incoming value in result,
 * sets the sign bit of state, and calls fetchTransactions again with the owner and this object,
 * returning whatever that call returns.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@code TransactionDetailsViewModel.fetchTransactions}.
 */
public final class ContinuationState extends ContinuationImpl {
    public int state;
    public Object result;
    public Object first;
    public Object second;
    public Object third;
    public int savedInt;
    
    public final TransactionDetailsViewModel owner;

    public ContinuationState(TransactionDetailsViewModel owner, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r1) {
        this.result = r1;
        this.state |= Integer.MIN_VALUE;
        TransactionDetailsViewModel transactionDetailsViewModel = this.owner;
        Object obj = TransactionDetailsViewModel.fetchTransactions(transactionDetailsViewModel, this);

        return obj;
    }
}
