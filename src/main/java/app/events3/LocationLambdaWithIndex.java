/*
 * Composable content lambda. invoke casts its first argument to a Composer and, depending on
 * classId, renders either the screen or the content for the stored view state and callback. The
 * second invoke argument is never read.
 */
package app.events3;

import androidx.compose.runtime.Composer;
import app.ui5.ContentScreens;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LocationLambdaWithIndex implements Function2 {

    public final int classId;
    public final RewardsMapViewState viewState;
    public final Function1 callback;

    /**
     * The third int parameter is accepted but never stored; only the fourth becomes classId.
     */
    public LocationLambdaWithIndex(RewardsMapViewState rewardsMapViewState, Function1 function1, int i, int i2) {
        this.classId = i2;
        this.viewState = rewardsMapViewState;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // classId 0 selects renderScreen; every other value, for example 1 or -1, goes to
        // renderContent.
        switch (this.classId) {
            case 0:
                ContentScreens.renderScreen(this.viewState, this.callback, composer, A0.c_2.C(1));
                return Unit.a;
            default:
                ContentScreens.renderContent(this.viewState, this.callback, composer, A0.c_2.C(1));
                return Unit.a;
        }
    }
}
