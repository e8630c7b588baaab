/*
 * Replays a ContentComposables.TimedCall with the captured modifier, duration and callback. invoke
 * unboxes and ignores the state. It passes updateChangedFlags(1) as the changed value, with the
 * same composer.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui5.ContentComposables;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TimedCallLambda implements Function2 {
    public final long durationMillis;
    public final Modifier content;
    public final Function0 callback;

    public TimedCallLambda(Modifier content, long durationMillis, Function0 callback, int unused) {
        this.content = content;
        this.durationMillis = durationMillis;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object composer, Object state) {
        Composer composer2 = (Composer) composer;
        ((Integer) state).intValue();
        // Unlike TimedContentLambda, no captured value feeds the flags; the input is the constant
        // 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ContentComposables.TimedCall(this.content, this.durationMillis, this.callback, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
