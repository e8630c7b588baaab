/*
 * Holds either a TopAppBarKt.TopAppBar call in mode 0 or a ConnectedAccountsKt.AccountValueRow
 * call in mode 1 behind one Function2 type. Each constructor sets the mode and fills shared slots,
 * and invoke casts them back per mode. intArg changes meaning between the two modes: it carries
 * the changed mask in mode 0 and the row's int value in mode 1.
 */
package app.ui.appbar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.statements.ui.ConnectedAccountsKt;

public final class TwoModeIntLambda implements Function2 {
    public final int mode;
    /**
     * In mode 0 this is the changed mask and gets its low bit set at invoke; in mode 1 it is the
     * value argument, passed as is.
     */
    public final int intArg;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Function0 action;
    public final Object fourthArg;
    public final Object fifthArg;
    public final int defaults;

    /**
     * This mode keeps the defaults mask, but its flag word at invoke comes from the constant 1 and
     * not from a stored mask.
     */
    public TwoModeIntLambda(int value, String title, String subtitle, String caption, Function0 onClick, Modifier.Companion modifier, String detail, int changed, int defaults) {
        this.mode = 1;
        this.intArg = value;
        this.firstArg = title;
        this.secondArg = subtitle;
        this.thirdArg = caption;
        this.action = onClick;
        this.fourthArg = modifier;
        this.fifthArg = detail;
        this.defaults = defaults;
    }

    /**
     * The title here is a composable lambda placed in firstArg, and the modifier goes in
     * secondArg.
     */
    public TwoModeIntLambda(ComposableLambda title, Modifier modifier, Function0 onBack, Function0 onClose, Function2 actions, androidx.compose.ui.graphics.Color color, int changed, int defaults) {
        this.mode = 0;
        this.firstArg = title;
        this.secondArg = modifier;
        this.action = onBack;
        this.thirdArg = onClose;
        this.fourthArg = actions;
        this.fifthArg = color;
        this.intArg = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                // changed 4 becomes 5 before updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                ComposableLambda title = (ComposableLambda) this.firstArg;
                androidx.compose.ui.graphics.Color color = (androidx.compose.ui.graphics.Color) this.fifthArg;
                int defaults = this.defaults;
                TopAppBarKt.TopAppBar(title, (Modifier) this.secondArg, this.action, (Function0) this.thirdArg, (Function2) this.fourthArg, color, composer, updatedFlags, defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                // updateChangedFlags always receives 1 here, so this row gets the same flag word
                // on every run.
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                String detail = (String) this.fifthArg;
                int defaults2 = this.defaults;
                // In mode 1, fourthArg holds a Modifier.Companion, so this cast matches what the
                // first constructor stored.
                ConnectedAccountsKt.AccountValueRow(this.intArg, (String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, this.action, (Modifier.Companion) this.fourthArg, detail, composer2, updatedFlags2, defaults2);
                return Unit.INSTANCE;
        }
    }
}
