/*
 * Keeps the suspended state of SavingsCoordinatorViewModel.handleInputOutput. The clicked output
 * and coordinator survive a suspension, and resuming stores the result and re-enters that method.
 */
package app.savings.coordinator;

import com.alleria.wallet.savings.impl.adjust.SavingsInputOutput$ContinueClicked;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinueClickedContinuation extends ContinuationImpl {
    public SavingsCoordinatorViewModel coordinator;
    public SavingsInputOutput$ContinueClicked clicked;
    public int stateBits;
    public Object result;
    public final SavingsCoordinatorViewModel owner;

    public ContinueClickedContinuation(SavingsCoordinatorViewModel savingsCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = savingsCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit, leaving the lower bits unchanged, and passes null for the input
        // argument.
        this.stateBits |= Integer.MIN_VALUE;
        return SavingsCoordinatorViewModel.handleInputOutput(this.owner, null, this);
    }
}
