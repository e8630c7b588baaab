package app.events3;

import zm.c_2;

/**
 * Continuation for {@link RewardsMapViewModel#onLocationTapped}.
 */
public final class LocationTappedContinuation extends c_2 {

    public RewardsMapViewModel owner;

    public Object result;

    public int state;

    public final RewardsMapViewModel viewModel;

    public LocationTappedContinuation(RewardsMapViewModel viewModel, c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The awaited value is kept here for the resumed method to read.
        this.result = result;
        // Marks a resume so onLocationTapped reuses this frame instead of starting over.
        state |= Integer.MIN_VALUE;
        return RewardsMapViewModel.onLocationTapped(viewModel, this);
    }
}
