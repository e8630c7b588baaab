/*
 * Saved frame for the static RewardsLandingViewModel.fetchNearbyLocations. On resume it stores the
 * outcome in result, sets label's sign bit, and calls fetchNearbyLocations again with the view
 * model, null and itself.
 */
package app.map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationJ extends ContinuationImpl {

    public int index;
    public int label;
    public Object result;
    public Object stateA;
    public Object stateB;
    public final RewardsLandingViewModel viewModel;

    public ContinuationJ(RewardsLandingViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return RewardsLandingViewModel.fetchNearbyLocations(viewModel, null, this);
    }
}
