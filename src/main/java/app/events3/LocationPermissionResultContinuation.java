/*
 * Carries a suspended onLocationPermissionResult call. On resume it records the result, flags
 * state, and calls the static method with the stored viewModel, false and itself. The owner, flag
 * and flag2 fields are not set here.
 */
package app.events3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for {@link RewardsMapViewModel#onLocationPermissionResult}.
 */
public final class LocationPermissionResultContinuation extends ContinuationImpl {

    public RewardsMapViewModel owner;

    public boolean flag;

    public boolean flag2;

    public Object result;

    public int state;

    public final RewardsMapViewModel viewModel;

    public LocationPermissionResultContinuation(RewardsMapViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // The boolean argument is always false on this path, whatever flag and flag2 hold.
        return RewardsMapViewModel.onLocationPermissionResult(viewModel, false, this);
    }
}
