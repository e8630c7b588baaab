/*
 * Stores the arguments for MapComposables.MapContent and replays them when invoked with a
 * Composer, so map content can be passed around as a two-argument function.
 */
package app.map2;

import java.util.Collection;

import androidx.compose.runtime.Composer;

import app.ui5.MapComposables;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapContentLambda implements Function2 {

    public final float zoom;
    public final Collection markers;
    public final Function1 onCameraMove;
    public final I0.d_2 cameraState;
    public final I0.d_2 mapStyle;
    public final Function1 onMapClick;

    /**
     * onCameraChange is stored as onCameraMove, and onMapClick comes before cameraState and
     * mapStyle.
     */
    public MapContentLambda(float zoom, Collection markers, Function1 onCameraChange, Function1 onMapClick, I0.d_2 cameraState, I0.d_2 mapStyle, int i) {
        this.zoom = zoom;
        this.markers = markers;
        this.onCameraMove = onCameraChange;
        this.onMapClick = onMapClick;
        this.cameraState = cameraState;
        this.mapStyle = mapStyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments reach MapContent in this order: zoom, markers, onCameraMove, onMapClick,
        // cameraState, mapStyle, then the Composer.
        MapComposables.MapContent(this.zoom, this.markers, this.onCameraMove, this.onMapClick, this.cameraState, this.mapStyle, composer, A0.c_2.C(1));
        return Unit.INSTANCE;
    }
}
