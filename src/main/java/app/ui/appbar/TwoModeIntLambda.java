package app.ui.appbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.statements.ui.ConnectedAccountsKt;

/**
 * Serves two targets, and mode is set by the constructor, not by the argument order.
 */
public final class TwoModeIntLambda implements Function2 {
    public final int mode;
    public final int intArg;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Im.a_2 action;
    public final Object fourthArg;
    public final Object fifthArg;
    public final int defaults;

    public TwoModeIntLambda(int value, String title, String subtitle, String caption, Im.a_2 onClick, M0.o_2 modifier, String detail, int changed, int defaults) {
        // The changed parameter is never stored in this mode, so invoke passes a flags value built
        // from bit 0 alone.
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

    public TwoModeIntLambda(I0.d_2 title, M0.r_2 modifier, Im.a_2 onBack, Im.a_2 onClose, Function2 actions, T0.r_2 color, int changed, int defaults) {
        this.mode = 0;
        this.firstArg = title;
        this.secondArg = modifier;
        this.action = onBack;
        this.thirdArg = onClose;
        this.fourthArg = actions;
        this.fifthArg = color;
        // In mode 0, intArg holds the changed mask, while in mode 1 it holds the value argument.
        this.intArg = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.mode) {
            case 0:
                A0.m composer = (A0.m) composerObj;
                ((Integer) flagsObj).getClass();
                int updatedFlags = A0.c_2.C(this.intArg | 1);
                I0.d_2 title = (I0.d_2) this.firstArg;
                T0.r_2 color = (T0.r_2) this.fifthArg;
                int defaults = this.defaults;
                TopAppBarKt.TopAppBar(title, (M0.r_2) this.secondArg, this.action, (Im.a_2) this.thirdArg, (Function2) this.fourthArg, color, composer, updatedFlags, defaults);
                return Unit.INSTANCE;
            default:
                A0.m composer2 = (A0.m) composerObj;
                ((Integer) flagsObj).getClass();
                // Only bit 0 is passed to A0.c_2.C here, since no captured changed mask exists for
                // this mode.
                int updatedFlags2 = A0.c_2.C(1);
                String detail = (String) this.fifthArg;
                int defaults2 = this.defaults;
                ConnectedAccountsKt.AccountValueRow(this.intArg, (String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, this.action, (M0.o_2) this.fourthArg, detail, composer2, updatedFlags2, defaults2);
                return Unit.INSTANCE;
        }
    }
}
