/*
 * Keeps the suspended state of SavingsCoordinatorViewModel.handleAutoContributionsOutput. Its
 * goal, coordinator and view-state fields hold values across a suspension, and resuming stores the
 * incoming result and calls that method again with this object.
 */
package app.savings.coordinator;

import com.alleria.models.api.wallet.savings.SavingsGoal;

import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsViewState2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AutoContributionsContinuation extends ContinuationImpl {
    public SavingsCoordinatorViewModel savingsCoordinator;
    public SavingsGoal goal;
    public Object result;
    public int stateBits;
    public final SavingsCoordinatorViewModel owner;
    public SavingsCoordinatorViewModel coordinator;
    public AutoContributionsViewState2 autoContributionsModel;

    public AutoContributionsContinuation(SavingsCoordinatorViewModel savingsCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = savingsCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of stateBits and keeps its lower bits, then re-enters with null for the
        // output argument and this object as the continuation.
        this.stateBits |= Integer.MIN_VALUE;
        return SavingsCoordinatorViewModel.handleAutoContributionsOutput(this.owner, null, this);
    }
}
