/*
 * Saved frame for RewardsLandingViewModel.refreshData. Resuming stores the outcome in result, sets
 * label's sign bit and calls refreshData again with the view model and itself.
 */
package app.map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationO extends ContinuationImpl {

    public int label;
    public RewardsLandingViewModel model;
    public Object result;
    public final RewardsLandingViewModel viewModel;

    public ContinuationO(RewardsLandingViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return RewardsLandingViewModel.refreshData(viewModel, this);
    }
}
