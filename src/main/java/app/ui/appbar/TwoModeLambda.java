/*
 * Draws either a back button in mode 0 or a close button in any other mode, using TopAppBarKt with
 * a captured modifier, optional tint and click callback. The caller picks the mode. Both branches
 * compute the same flag word, changed with its lowest bit set, and differ only in the function
 * they call.
 */
package app.ui.appbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoModeLambda implements Function2 {
    public final int mode;
    public final Modifier modifier;
    /**
     * Boxed, so null can be passed to either button.
     */
    public final androidx.compose.ui.graphics.Color tint;
    public final Function0 onClick;
    public final int changed;

    public TwoModeLambda(Modifier modifier, androidx.compose.ui.graphics.Color tint, Function0 onClick, int changed, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.tint = tint;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        // Unlike the other switch-based wrappers, this class reads the mode and checks flagsObj
        // once, before branching.
        int mode = this.mode;
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        switch (mode) {
            case 0:
                // changed 2 becomes 3 before updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.ui.graphics.Color tint = this.tint;
                Function0 onClick = this.onClick;
                TopAppBarKt.BackButton(this.modifier, tint, onClick, composer, updatedFlags);
                break;
            default:
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.ui.graphics.Color tint2 = this.tint;
                Function0 onClick2 = this.onClick;
                TopAppBarKt.CloseButton(this.modifier, tint2, onClick2, composer, updatedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
