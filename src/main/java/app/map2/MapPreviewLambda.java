/*
 * Provides two composable lambdas chosen by kind. Kind 0 places a marker for a LatLng when flag is
 * set; any other kind draws an app bar whose navigation and title actions are built from a
 * Function1 payload. Both use the usual skip check and store the objects they create in the
 * composer so those objects are reused on later runs.
 */
package app.map2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import com.google.maps.android.compose.MarkerState;
import app.ui.appbar.TopAppBarKt;
import app.ui5.ClickableSurface;
import app.statements.ui.ArgumentParser;

import com.alleria.wallet.valsavex.impl.landing.CardControlsBottomSheetViewModel;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MapPreviewLambda implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Object payload;

    /**
     * payload must be a LatLng for kind 0 and a Function1 for other kinds, because invoke casts it
     * accordingly.
     */
    public MapPreviewLambda(Object payload, int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object empty = A0.l.a;
        Object payload = this.payload;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // When flag is false this branch emits nothing.
                    if (flag) {
                        Object[] values = new Object[0];

                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.U(1974742690);
                        composerImpl.U(-160872764);
                        Object remembered = composerImpl.I();
                        LatLng val = (LatLng) payload;
                        // The holder is created only while the slot still holds A0.l.a, and no
                        // change check on the payload happens here.
                        if (remembered == empty) {
                            MarkerState latLngHolder = new MarkerState(val);
                            composerImpl.f0(latLngHolder);
                            remembered = latLngHolder;
                        }

                        MarkerState latLngHolder = (MarkerState) remembered;
                        composerImpl.q(false);
                        // Writing the current payload into the stored holder on every run keeps
                        // its position in step with a new LatLng. For example, if the payload
                        // moves from one LatLng to another, the same holder simply receives the
                        // new value.
                        latLngHolder.latLng.setValue(val);
                        composerImpl.q(false);

                        I0.d_2 id = ComposableSingletonsMap.markerIconLambda;
                        int stability = MarkerState.stability;
                        // Passes an empty values array, the holder and
                        // ComposableSingletonsMap.markerIconLambda, with the remaining arguments
                        // given as null, zero or false.
                        ClickableSurface.show(values, latLngHolder, null, 0.0f, 0L, 0L, false, null, null, null, null, id, composer, 0, 262140);
                    }
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    Modifier modifier = androidx.compose.foundation.layout.a_2.n(M0.o_2.b, 16, 0.0f, 2);
                    Boolean flagValue = this.flag;
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    composerImpl.U(2038584139);
                    Function1 onPreview = (Function1) payload;
                    boolean changed = composerImpl.h(onPreview);
                    Object remembered = composerImpl.I();
                    // The click wrapper is rebuilt only when the h check on onPreview reports true
                    // or the slot holds A0.l.a, so a new onPreview function yields a new wrapper.
                    if (changed || remembered == empty) {
                        remembered = new CardControlsBottomSheetViewModel(onPreview, 17);
                        composerImpl.f0(remembered);
                    }
                    Function0 clickAction = (Function0) remembered;
                    composerImpl.q(false);
                    // ArgumentParser.parse receives the flag and the click wrapper, and its result
                    // is used as the navigation action.
                    Function0 navigationAction = (Function0) ArgumentParser.parse(flagValue, clickAction);
                    composerImpl.U(2038587500);
                    boolean changed2 = composerImpl.h(onPreview);
                    Object remembered2 = composerImpl.I();
                    // A second wrapper around the same onPreview, built with 18 instead of 17,
                    // becomes the title action and follows the same rebuild rule.
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new CardControlsBottomSheetViewModel(onPreview, 18);
                        composerImpl.f0(remembered2);
                    }
                    Function0 titleAction = (Function0) remembered2;
                    composerImpl.q(false);
                    TopAppBarKt.AppBarWithTitle(modifier, null, null, navigationAction, titleAction, null, null, composerImpl, 6, 102);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return unit;
        }
    }
}
