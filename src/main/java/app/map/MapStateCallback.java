/*
 * Captures everything StoreLocatorMap needs: the permission, loading and empty-state flags, camera
 * position, locations, modifier, event callback and the creator's flag bits. When invoked, it
 * passes these on with the first argument as composer and returns Unit.
 */
package app.map;

import app.ui5.RewardsOffersKt;
import com.google.android.gms.maps.model.CameraPosition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapStateCallback implements Function2 {
    public final boolean hasLocationPermission;
    public final boolean isLoading;
    public final CameraPosition cameraPosition;
    public final ao.b_2 locations;
    public final boolean showEmptyState;
    public final M0.r_2 modifier;
    public final Function1 onEvent;
    /**
     * Flag bits from the creator. Unlike the fixed C(1) in the other callbacks here, invoke sends
     * changed | 1 through C.
     */
    public final int changed;

    public MapStateCallback(boolean z, boolean z2, CameraPosition cameraPosition, ao.b_2 locations,
            boolean z3, M0.r_2 modifier, Function1 onEvent, int changed) {
        this.hasLocationPermission = z;
        this.isLoading = z2;
        this.cameraPosition = cameraPosition;
        this.locations = locations;
        this.showEmptyState = z3;
        this.modifier = modifier;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        A0.m composer = (A0.m) p1;
        ((Integer) p2).getClass();
        // Forcing bit 0 on keeps the other bits: changed 6 gives 7, and changed 7 stays 7.
        int flags = changed | 1;
        int updatedFlags = A0.c_2.C(flags);
        RewardsOffersKt.StoreLocatorMap(hasLocationPermission, isLoading, cameraPosition, locations,
                showEmptyState, modifier, onEvent, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
