/*
 * Saved frame for RewardsLandingViewModel.onLocationChanged, with slots for a model and a LatLng
 * location. Resuming stores the outcome, sets label's sign bit and calls onLocationChanged again
 * with the view model and itself.
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationM extends ContinuationImpl {

    public LatLng location;
    public int label;
    public RewardsLandingViewModel model;
    public Object result;
    public final RewardsLandingViewModel viewModel;

    public ContinuationM(RewardsLandingViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return RewardsLandingViewModel.onLocationChanged(viewModel, this);
    }
}
