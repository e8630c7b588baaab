/*
 * Keeps the suspended state of SavingsCoordinatorViewModel.handleLandingOutput, saving the
 * coordinator, and calls the handler again when resumed.
 */
package app.savings.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SavingsValueContinuation extends ContinuationImpl {
    public int stateBits;
    public final SavingsCoordinatorViewModel owner;
    public Object result;
    public SavingsCoordinatorViewModel coordinator;

    public SavingsValueContinuation(SavingsCoordinatorViewModel savingsCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = savingsCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of stateBits, then re-enters with a null output argument.
        this.stateBits |= Integer.MIN_VALUE;
        return SavingsCoordinatorViewModel.handleLandingOutput(this.owner, null, this);
    }
}
