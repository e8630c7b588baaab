package app.ui.compose2;

import A0.Composer;
import A0.c_2;
import app.ui5.ContentComposables;
import M0.Modifier;
import Im.Function0;
import Im.Function2;
import tm.Unit;

/**
 * Restart lambda for TimedContent, replaying it with the captured content, duration, callback and
 * flags.
 */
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
        // Bit 1 is always set on the captured flags before they are passed on.
        int updateChangedFlags = c_2.updateChangedFlags(changedFlags | 1);
        ContentComposables.TimedContent(content, durationMillis, callback, composer2, updateChangedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
