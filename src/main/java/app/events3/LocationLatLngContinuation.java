package app.events3;

import com.google.android.gms.maps.model.LatLng;
import zm.c_2;

/**
 * Continuation for {@link RewardsMapViewModel#requestLocation}.
 */
public final class LocationLatLngContinuation extends c_2 {

    public Object owner;

    public LatLng latLng;

    public int label;

    public Object result;

    public int state;

    public final RewardsMapViewModel viewModel;

    public LocationLatLngContinuation(RewardsMapViewModel viewModel, c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return RewardsMapViewModel.requestLocation(viewModel, this);
    }
}
