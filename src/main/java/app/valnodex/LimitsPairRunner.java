/*
 * Composable body that hands a ValnoDexViewState and a callback to one of two AtmFeeScreens
 * renderers, chosen by variant, along with the Composer and changed flags derived from the
 * constant 1.
 */
package app.valnodex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui5.AtmFeeScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LimitsPairRunner implements Function2 {
    public final int variant;
    public final ValnoDexViewState viewState;
    public final Function1 callback;

    public LimitsPairRunner(ValnoDexViewState valnoDexViewState, Function1 function1, int i, int i2) {
        // The constructor takes the view state, the callback, an int that is not stored, and then
        // the variant.
        this.variant = i2;
        this.viewState = valnoDexViewState;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Function1 function1 = this.callback;
        ValnoDexViewState valnoDexViewState = this.viewState;
        Composer composer = (Composer) obj;
        // 0 calls renderFeeScreen; any other value, such as 1, calls renderValnoDex. A null or
        // non-Integer second argument throws first.
        switch (i) {
            case 0:
                ((Integer) obj2).getClass();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
                AtmFeeScreens.renderFeeScreen(valnoDexViewState, function1, composer, i2);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(1);
                AtmFeeScreens.renderValnoDex(valnoDexViewState, function1, composer, i3);
                return Unit.INSTANCE;
        }
    }
}
