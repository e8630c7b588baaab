/*
 * Captures the inputs of StoreMapSection: the permission, loading and refreshing flags, the ao.b_2
 * values locations and markers, camera position, user location and event callback. When invoked,
 * it forwards them with the first argument and flags from C(1), then returns Unit.
 */
package app.map;

import app.ui5.RewardsOffersKt;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapUpdateCallback implements Function2 {
    public final boolean hasLocationPermission;
    public final ao.b_2 locations;
    public final ao.b_2 markers;
    public final boolean isLoading;
    public final CameraPosition cameraPosition;
    public final LatLng userLocation;
    public final boolean isRefreshing;
    public final Function1 onEvent;

    /**
     * The three booleans arrive as z, z2 and z3 and are stored in hasLocationPermission, isLoading
     * and isRefreshing; latLng becomes userLocation.
     */
    public MapUpdateCallback(boolean z, ao.b_2 locations, ao.b_2 markers, boolean z2, CameraPosition cameraPosition, LatLng latLng, boolean z3, Function1 onEvent, int changed) {
        this.hasLocationPermission = z;
        this.locations = locations;
        this.markers = markers;
        this.isLoading = z2;
        this.cameraPosition = cameraPosition;
        this.userLocation = latLng;
        this.isRefreshing = z3;
        this.onEvent = onEvent;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        A0.m composer = (A0.m) p1;
        ((Integer) p2).getClass();
        // Before this, the cast and getClass throw if the second argument is null or not an
        // Integer.
        int updatedFlags = A0.c_2.C(1);
        RewardsOffersKt.StoreMapSection(hasLocationPermission, locations, markers, isLoading, cameraPosition,
                userLocation, isRefreshing, onEvent, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
