/*
 * Carries a suspended onLocationTapped call for a RewardsMapViewModel. On resume it records the
 * result, flags state, and calls the static onLocationTapped with the stored viewModel and itself;
 * the owner field is not set here.
 */
package app.events3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for {@link RewardsMapViewModel#onLocationTapped}.
 */
public final class LocationTappedContinuation extends ContinuationImpl {

    public RewardsMapViewModel owner;

    public Object result;

    public int state;

    public final RewardsMapViewModel viewModel;

    public LocationTappedContinuation(RewardsMapViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit; for example state 1 becomes 0x80000001.
        state |= Integer.MIN_VALUE;
        return RewardsMapViewModel.onLocationTapped(viewModel, this);
    }
}
