/*
 * Carries a suspended collectOffers call for a RewardsMapViewModel. Besides result it has owner
 * and latLng fields, which this class never writes. On resume it records the result, flags state,
 * and calls the static collectOffers again.
 */
package app.events3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for {@link RewardsMapViewModel#collectOffers}.
 */
public final class CollectOffersContinuation extends ContinuationImpl {

    public RewardsMapViewModel owner;

    public FetchRewards latLng;

    public Object result;

    public int state;

    public final RewardsMapViewModel viewModel;

    public CollectOffersContinuation(RewardsMapViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit; the low 31 bits of state stay unchanged.
        state |= Integer.MIN_VALUE;
        // The middle argument is always null on this path; latLng is not passed here.
        return RewardsMapViewModel.collectOffers(viewModel, null, this);
    }
}
