/*
 * Captures every argument of MapOverlayComposables.MapOverlay, from camera state and list scope to
 * callbacks, two I0.d_2 values and changed bits, and replays them when invoked with a Composer.
 * There is no branching, so the stored fields go straight through in a single call.
 */
package app.map2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.state2.CameraState;
import app.state2.RepositoryAAContinuation;
import app.state2.SignUpContinuation;
import ao.SizedList;
import app.ui5.MapOverlayComposables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MapOverlayLambda implements Function2 {

    public final CameraState state;
    public final SizedList scope;
    public final Function1 onAction;
    public final RepositoryAAContinuation bounds;
    public final SignUpContinuation zoomState;
    public final I0.d_2 content;
    public final boolean enabled;
    public final Modifier modifier;
    public final I0.d_2 lambda;
    public final Function0 onSelect;
    public final Function1 onDismiss;
    public final int changedBits;
    public final int changedBits2;

    /**
     * onDismiss (a Function1) comes before onSelect (a Function0). content and lambda are both
     * I0.d_2, so call sites must keep those two in order, because their types cannot tell them
     * apart.
     */
    public MapOverlayLambda(
            CameraState state,
            SizedList scope,
            Function1 onAction,
            RepositoryAAContinuation bounds,
            SignUpContinuation zoomState,
            I0.d_2 content,
            boolean enabled,
            Modifier modifier,
            Function1 onDismiss,
            Function0 onSelect,
            I0.d_2 lambda,
            int i,
            int i2
    ) {
        this.state = state;
        this.scope = scope;
        this.onAction = onAction;
        this.bounds = bounds;
        this.zoomState = zoomState;
        this.content = content;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.lambda = lambda;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changedBits is ORed with 1 before A0.c_2.C, so 0 becomes 1, while changedBits2 is passed
        // as is.
        MapOverlayComposables.MapOverlay(this.state, this.scope, this.onAction, this.bounds, this.zoomState, this.content, this.enabled, this.modifier, this.onDismiss, this.onSelect, this.lambda, composer, A0.c_2.C(this.changedBits | 1), this.changedBits2);
        return Unit.INSTANCE;
    }
}
