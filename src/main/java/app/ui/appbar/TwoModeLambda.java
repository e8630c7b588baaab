package app.ui.appbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A single class serves both the back button and the close button, and the mode value passed by
 * the caller chooses between them.
 */
public final class TwoModeLambda implements Function2 {
    public final int mode;
    public final M0.r_2 modifier;
    public final T0.r_2 tint;
    public final Im.a_2 onClick;
    public final int changed;

    public TwoModeLambda(M0.r_2 modifier, T0.r_2 tint, Im.a_2 onClick, int changed, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.tint = tint;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        int mode = this.mode;
        A0.m composer = (A0.m) composerObj;
        ((Integer) flagsObj).getClass();
        // Any mode other than 0 draws CloseButton, so an unexpected mode value falls through to it
        // without an error.
        switch (mode) {
            case 0:
                int updatedFlags = A0.c_2.C(this.changed | 1);
                T0.r_2 tint = this.tint;
                Im.a_2 onClick = this.onClick;
                TopAppBarKt.BackButton(this.modifier, tint, onClick, composer, updatedFlags);
                break;
            default:
                int updatedFlags2 = A0.c_2.C(this.changed | 1);
                T0.r_2 tint2 = this.tint;
                Im.a_2 onClick2 = this.onClick;
                TopAppBarKt.CloseButton(this.modifier, tint2, onClick2, composer, updatedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
