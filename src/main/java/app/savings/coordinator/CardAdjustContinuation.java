/*
 * Keeps the suspended state of SavingsCoordinatorViewModel.handleConfirmationOutput. The card,
 * adjust arguments and coordinator fields survive a suspension, and resuming calls that method
 * again with this object.
 */
package app.savings.coordinator;

import com.alleria.models.api.wallet.CardAccount;

import com.alleria.wallet.savings.impl.adjust.SavingsAdjustArgs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardAdjustContinuation extends ContinuationImpl {
    public SavingsCoordinatorViewModel coordinator;
    public SavingsAdjustArgs adjustModel;
    public CardAccount card;
    public int stateBits;
    public Object result;
    public final SavingsCoordinatorViewModel owner;

    public CardAdjustContinuation(SavingsCoordinatorViewModel savingsCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = savingsCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added; the lower bits of stateBits stay as they were before the
        // re-entry.
        this.stateBits |= Integer.MIN_VALUE;
        return SavingsCoordinatorViewModel.handleConfirmationOutput(this.owner, null, this);
    }
}
