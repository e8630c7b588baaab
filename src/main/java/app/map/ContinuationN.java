/*
 * Saved frame for RewardsLandingViewModel.awaitLocationAndFetch, holding an Either response, an
 * index and three untyped slots across suspension. Resuming stores the outcome, sets label's sign
 * bit and calls awaitLocationAndFetch again with null and itself.
 */
package app.map;

import com.alleria.networking.api.models.Either;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationN extends ContinuationImpl {

    public int label;
    public Either response;
    public int savedIndex;
    public Object result;
    public Object stateA;
    public Object stateB;
    public Object stateC;
    public final RewardsLandingViewModel viewModel;

    public ContinuationN(RewardsLandingViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return RewardsLandingViewModel.awaitLocationAndFetch(viewModel, null, this);
    }
}
