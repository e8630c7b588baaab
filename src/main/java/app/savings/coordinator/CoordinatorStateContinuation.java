/*
 * Keeps the suspended state of the coordinator's openLanding call. Unlike its siblings, it resumes
 * through an instance method on owner, not a static handler.
 */
package app.savings.coordinator;

import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorStateHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoordinatorStateContinuation extends ContinuationImpl {
    public Object result;
    public SavingsCoordinatorViewModel coordinator;
    public int stateBits;
    public SavingsCoordinatorStateHolder stateHolder;
    public final SavingsCoordinatorViewModel owner;

    public CoordinatorStateContinuation(SavingsCoordinatorViewModel savingsCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = savingsCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adds the sign bit to stateBits while keeping its lower bits, then re-enters openLanding
        // with this object.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.openLanding(this);
    }
}
