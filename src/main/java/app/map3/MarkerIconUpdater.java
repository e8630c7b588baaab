/*
 * Suspend block that refreshes the icon of one existing map marker. It picks the cluster or pin
 * marker map of the MarkerState by the key's subtype, looks up the marker there, and, if one is
 * found, sets a freshly created icon built from the RetryAction. create ignores its Unit argument
 * and copies the three captured values into the new instance.
 */
package app.map3;

import base.Unit;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;

import coroutine.Continuation;

import function.Function2;

import intrinsics.CoroutineSingletons;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;

import result.ResultChecks;

import suspending.SuspendLambda;

public final class MarkerIconUpdater extends SuspendLambda implements Function2 {
    public final MarkerKey $settingsFlow;
    public final MarkerState $state;
    public final RetryAction this$0;

    public MarkerIconUpdater(RetryAction retryAction, MarkerKey markerKey, MarkerState markerState, Continuation continuation) {
        super(2, continuation);
        this.$settingsFlow = markerKey;
        this.$state = markerState;
        this.this$0 = retryAction;
    }

    @Override // suspending.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        MarkerState markerState = this.$state;
        return new MarkerIconUpdater(this.this$0, this.$settingsFlow, markerState, continuation);
    }

    @Override // function.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkerIconUpdater) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // suspending.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        MarkerState markerState = this.$state;
        MarkerKey markerKey = this.$settingsFlow;
        if (markerKey instanceof OpenValnoDexAction) {
            // The lookup uses the key's cluster object as the HashMap key, so it depends on that
            // object's equals and hashCode; a missing entry means no marker, and nothing changes.
            Marker marker2 = (Marker) ((HashMap) markerState.clusterMarkers.byKey).get(((OpenValnoDexAction) markerKey).cluster);
            if (marker2 != null) {
                // createIcon is called only once a marker exists, so no icon is built for absent
                // markers.
                BitmapDescriptor createIcon = markerState.createIcon(this.this$0);
                int i = MarkerState.ICON_CACHE;
                marker2.setIcon(createIcon);
            }
        } else if (markerKey instanceof BlockerAction) {
            Marker marker3 = (Marker) ((HashMap) markerState.pinMarkers.byKey).get(((BlockerAction) markerKey).item);
            if (marker3 != null) {
                BitmapDescriptor createIcon2 = markerState.createIcon(this.this$0);
                int i2 = MarkerState.ICON_CACHE;
                marker3.setIcon(createIcon2);
            }
        } else {
            // Any MarkerKey subtype other than these two fails here with
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
