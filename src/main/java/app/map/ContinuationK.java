/*
 * Saved frame for the static RewardsLandingViewModel.trackPageView, with slots for a model and a
 * HandleOnResume event. Resuming stores the outcome, sets label's sign bit and calls trackPageView
 * again with itself.
 */
package app.map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationK extends ContinuationImpl {

    public int label;
    public RewardsLandingViewModel model;
    public Object result;
    public HandleOnResume event;
    public final RewardsLandingViewModel viewModel;

    public ContinuationK(RewardsLandingViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return RewardsLandingViewModel.trackPageView(viewModel, null, this);
    }
}
