/*
 * Renders the map content for a camera state. It reads the current zoom, keeps a camera-change
 * handler and a long-click handler in the composer, and passes them with the scope and two I0.d_2
 * values to MapComposables.MapContent. Each handler is rebuilt only when its checks report a
 * change, so MapContent otherwise receives the same function objects between compositions.
 */
package app.map2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.state2.CameraState;
import app.map.ActionMapper;
import ao.SizedList;
import app.ui5.MapComposables;

import app.ui.actions.SwitchLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MapPinsLambda implements Function2 {

    public final CameraState mapState;
    public final SizedList scope;
    public final Function1 onCameraChange;
    public final eo.w_2 pins;
    public final I0.d_2 content;
    public final I0.d_2 content2;
    public final Function1 onLongClick;

    public MapPinsLambda(
            CameraState mapState,
            SizedList scope,
            Function1 onCameraChange,
            eo.w_2 pins,
            Function1 onLongClick,
            I0.d_2 content,
            I0.d_2 content2
    ) {
        this.mapState = mapState;
        this.scope = scope;
        this.onCameraChange = onCameraChange;
        this.pins = pins;
        this.onLongClick = onLongClick;
        this.content = content;
        this.content2 = content2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip rule as the other lambdas: low two bits equal to 2 plus a skipping composer
        // jumps to the group end.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Zoom is read fresh on each run rather than stored, so it follows the camera
            // position's current value.
            float zoom = this.mapState.position().zoom;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.U(-1235405093);
            Function1 function1 = this.onCameraChange;
            // The flag is true when any of the three checks on handler, pins or map state reports
            // true. Using the non-short-circuit | means all three calls always run.
            boolean zChanged = composerImpl.h(function1) | composerImpl.j(this.pins) | composerImpl.j(this.mapState);
            Object objRememberedValue = composerImpl.I();
            if (zChanged || objRememberedValue == A0.l.a) {
                SwitchLambda function12 = new SwitchLambda(function1, this.pins, this.mapState, 15);
                composerImpl.f0(function12);
                objRememberedValue = function12;
            }
            Function1 function13 = (Function1) objRememberedValue;
            composerImpl.q(false);
            composerImpl.U(-1235391414);
            Function1 function14 = this.onLongClick;
            boolean zChanged2 = composerImpl.h(function14);
            Object objRememberedValue2 = composerImpl.I();
            // A new ActionMapper(onLongClick, 6) is stored when the check on onLongClick reports
            // true or the slot holds A0.l.a.
            if (zChanged2 || objRememberedValue2 == A0.l.a) {
                ActionMapper wrapper = new ActionMapper(function14, 6);
                composerImpl.f0(wrapper);
                objRememberedValue2 = wrapper;
            }
            composerImpl.q(false);
            MapComposables.MapContent(zoom, this.scope, function13, (Function1) objRememberedValue2, this.content, this.content2, composerImpl, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
