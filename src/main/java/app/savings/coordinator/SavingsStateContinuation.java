/*
 * Keeps the suspended state of SavingsCoordinatorViewModel.handleGoalDetailsOutput. Two untyped
 * slots and an index hold values across a suspension, and resuming re-enters the handler.
 */
package app.savings.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SavingsStateContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object result;
    public int stateBits;
    public int index;
    public final SavingsCoordinatorViewModel owner;

    public SavingsStateContinuation(SavingsCoordinatorViewModel savingsCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = savingsCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adds the sign bit and keeps the lower bits, then passes null for the output argument.
        this.stateBits |= Integer.MIN_VALUE;
        return SavingsCoordinatorViewModel.handleGoalDetailsOutput(this.owner, null, this);
    }
}
