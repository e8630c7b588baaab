/*
 * Dispatches on kind to one of three composables that each take an untyped payload plus two
 * booleans: a coordinate marker, a savings landing screen or a text item. The payload is cast to
 * the type the chosen composable needs, so kind and payload must be set together.
 */
package app.map2;

import com.google.android.gms.maps.model.LatLng;

import androidx.compose.runtime.Composer;

import app.comparisontable.TerminusText;
import app.statements.ui.BalanceLoadedEvent;
import app.statements.ui.SavingsComposablesKt;
import app.ui5.LatLngComposables;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MapCoordinateLambda implements Function2 {
    public final int kind;
    public final Object payload;
    public final boolean flag;
    public final boolean flag2;

    /**
     * In this general form kind is the last argument. The payload must be a LatLng for kind 0, a
     * Function1 for kind 1, or a TerminusText for any other kind.
     */
    public MapCoordinateLambda(Object payload, boolean flag, boolean flag2, int i, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
        this.flag2 = flag2;
    }

    /**
     * Fixes kind to 1, so the payload always goes to SavingsLandingContent as a Function1.
     */
    public MapCoordinateLambda(boolean flag, boolean flag2, Function1 payload, int i) {
        this.kind = 1;
        this.flag = flag;
        this.flag2 = flag2;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                LatLngComposables.CoordinateMarker(
                        (LatLng) payload,
                        flag,
                        flag2,
                        composer,
                        A0.c_2.C(1));
                break;
            case 1:
                SavingsComposablesKt.SavingsLandingContent(
                        flag,
                        flag2,
                        (Function1) payload,
                        composer,
                        A0.c_2.C(1));
                break;
            // Any kind other than 0 or 1, for example 2, reaches this branch, which passes 385
            // through A0.c_2.C instead of 1.
            default:
                BalanceLoadedEvent.showTerminusText(
                        (TerminusText) payload,
                        this.flag,
                        this.flag2,
                        composer,
                        A0.c_2.C(385));
                break;
        }
        return Unit.INSTANCE;
    }
}
