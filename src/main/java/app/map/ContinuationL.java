/*
 * Saved frame for RewardsLandingViewModel.refreshLocation. Resuming stores the outcome in result,
 * sets the sign bit of label, and calls refreshLocation again with the view model and this frame.
 */
package app.map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationL extends ContinuationImpl {

    public int label;
    public RewardsLandingViewModel model;
    public Object result;
    public final RewardsLandingViewModel viewModel;

    public ContinuationL(RewardsLandingViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return RewardsLandingViewModel.refreshLocation(viewModel, this);
    }
}
