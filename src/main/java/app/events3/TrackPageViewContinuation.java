/*
 * Carries a suspended trackPageView call for a RewardsMapViewModel. On resume it records the
 * result, flags state, and calls the static trackPageView with the stored viewModel, false and
 * itself.
 */
package app.events3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for {@link RewardsMapViewModel#trackPageView}.
 */
public final class TrackPageViewContinuation extends ContinuationImpl {

    public RewardsMapViewModel owner;

    public boolean flag;

    public Object result;

    public int state;

    public final RewardsMapViewModel viewModel;

    public TrackPageViewContinuation(RewardsMapViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        // Passes false every time, whatever the flag field holds; owner is likewise not used here.
        return RewardsMapViewModel.trackPageView(viewModel, false, this);
    }
}
