/*
 * Keeps the suspended state of SavingsCoordinatorViewModel.handleEditOutput, saving the
 * coordinator, and calls the handler again when resumed.
 */
package app.savings.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
    public int stateBits;
    public final SavingsCoordinatorViewModel owner;
    public SavingsCoordinatorViewModel coordinator;
    public Object result;

    public ValueContinuation(SavingsCoordinatorViewModel savingsCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = savingsCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of stateBits, then re-enters with a null output argument.
        this.stateBits |= Integer.MIN_VALUE;
        return SavingsCoordinatorViewModel.handleEditOutput(this.owner, null, this);
    }
}
