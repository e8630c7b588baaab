/*
 * Holds the suspended state of GroupedDepositTransactionsListViewModel.onPartnerButtonClicked.
 * Each resumption records the incoming result, sets the top bit of resolver and calls that static
 * method again, with this object as its continuation.
 */
package app.core.dispatch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeStateMachine extends ContinuationImpl {
    public Object callerResult;
    public int continuationData;
    public Object label;
    public final GroupedDepositTransactionsListViewModel owner;
    public int resolver;
    public Object suspendResult;

    public ResumeStateMachine(GroupedDepositTransactionsListViewModel groupedDepositTransactionsListViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = groupedDepositTransactionsListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored before re-entry, so it is already on this object when
        // onPartnerButtonClicked runs again.
        this.callerResult = obj;
        this.resolver |= Integer.MIN_VALUE;
        return GroupedDepositTransactionsListViewModel.onPartnerButtonClicked(this.owner, this);
    }
}
