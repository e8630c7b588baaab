/*
 * Replays a ContentComposables.TimedContent call with the captured modifier, duration, callback
 * and flags. invoke unboxes and discards the state, sets the low bit of changedFlags and runs it
 * through updateChangedFlags. extraFlags is passed through unchanged.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui5.ContentComposables;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TimedContentLambda implements Function2 {
    public final Modifier content;
    public final long durationMillis;
    public final Function0 callback;
    public final int changedFlags;
    public final int extraFlags;

    public TimedContentLambda(Modifier content, long durationMillis, Function0 callback, int changedFlags, int i) {
        this.content = content;
        this.durationMillis = durationMillis;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.extraFlags = i;
    }

    @Override
    public Object invoke(Object composer, Object state) {
        Composer composer2 = (Composer) composer;
        ((Integer) state).intValue();
        // Example: changedFlags 0 becomes 1, and changedFlags 6 becomes 7, before
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ContentComposables.TimedContent(content, durationMillis, callback, composer2, updateChangedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
