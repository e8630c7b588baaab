/*
 * Replays one of three composable calls, chosen by the constructor used. The String constructor
 * sets mode 0 and calls ContentComposables.TaggedCall. The Function0 constructor sets mode 1 and
 * calls ResourceMapper.mapWithCallback. The ComposableLambda constructor sets mode 2 and calls
 * StatementsComposables.ComposableContent. Each branch unboxes and discards the state and passes
 * the same composer on.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.statements.ui.StatementsComposables;
import app.ui5.ContentComposables;
import app.ui5.ResourceMapper;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MultiModeContentLambda implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke sends 2 to the default branch.
     */
    public final int mode;
    public final int value;
    public final int changedFlags;
    public final int extraFlags;
    /**
     * Typed Object so one field serves all three modes; each constructor pairs its mode with its
     * payload type, so each branch's cast matches.
     */
    public final Object payload;
    public final Modifier content;

    public MultiModeContentLambda(int value, Modifier content, String payload, int changedFlags, int i) {
        this.mode = 0;
        this.value = value;
        this.content = content;
        this.payload = payload;
        this.changedFlags = changedFlags;
        this.extraFlags = i;
    }

    public MultiModeContentLambda(ComposableLambda payload, int value, int changedFlags, Modifier content, int i) {
        this.mode = 2;
        this.payload = payload;
        this.value = value;
        this.changedFlags = changedFlags;
        this.content = content;
        this.extraFlags = i;
    }

    public MultiModeContentLambda(int value, int changedFlags, int extraFlags, Function0 payload, Modifier content) {
        this.mode = 1;
        this.value = value;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
        this.payload = payload;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object state) {
        switch (mode) {
            case 0:
                Composer composer1 = (Composer) composer;
                ((Integer) state).intValue();
                // Example: changedFlags 2 becomes 3 before updateChangedFlags, and extraFlags is
                // passed unchanged after it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ContentComposables.TaggedCall(value, content, (String) payload, composer1, updateChangedFlags, extraFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composer;
                ((Integer) state).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ResourceMapper.mapWithCallback(value, (Function0) payload, content, composer2, updateChangedFlags2, extraFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                ((Integer) state).intValue();
                // in this mode the flags passed on are built from extraFlags
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(extraFlags | 1);
                // Here changedFlags travels as a plain argument between value and content, not as
                // the changed value.
                StatementsComposables.ComposableContent((ComposableLambda) payload, value, changedFlags, content, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
