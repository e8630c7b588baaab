/*
 * Carries a suspended fetchUserLocation call on a RewardsMapViewModel. On resume it records the
 * result, flags state, and calls fetchUserLocation on the stored viewModel, passing itself. The
 * owner, latLng and label fields are never written by this class.
 */
package app.events3;

import com.google.android.gms.maps.model.LatLng;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for {@link RewardsMapViewModel#fetchUserLocation}.
 */
public final class LocationLatLngContinuation extends ContinuationImpl {

    public Object owner;

    public LatLng latLng;

    public int label;

    public Object result;

    public int state;

    public final RewardsMapViewModel viewModel;

    public LocationLatLngContinuation(RewardsMapViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only state gets the sign bit; label is left untouched, so the two counters are
        // independent.
        state |= Integer.MIN_VALUE;
        return viewModel.fetchUserLocation(this);
    }
}
