/*
 * Carries a suspended onOfferClicked call. On resume it records the result, flags state, and calls
 * the static onOfferClicked again; the owner and firstArg fields are never set by this class.
 */
package app.events3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for {@link RewardsMapViewModel#onOfferClicked}.
 */
public final class OfferClickedContinuation extends ContinuationImpl {

    public RewardsMapViewModel owner;

    public Object firstArg;

    public Object result;

    public int state;

    public final RewardsMapViewModel viewModel;

    public OfferClickedContinuation(RewardsMapViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        // The middle argument is always null here; firstArg is not passed on.
        return RewardsMapViewModel.onOfferClicked(viewModel, null, this);
    }
}
