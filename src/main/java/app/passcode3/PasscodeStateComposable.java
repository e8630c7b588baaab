/*
 * Binds a passcode settings view state and a change callback to one of two composables and renders
 * it when invoked with a Composer. Kind 0 calls ViewStateBlocks.PasscodeSettingsScreen and any
 * other kind calls PasscodeSettingsContent, both with the same state and callback.
 */
package app.passcode3;

import androidx.compose.runtime.Composer;

import app.ui5.ViewStateBlocks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PasscodeStateComposable implements Function2 {

    public final int kind;
    public final PasscodeSettingsViewState state;
    public final Function1 onChange;

    /**
     * The last argument is the kind, and the state and callback go unchanged to whichever
     * composable it selects.
     */
    public PasscodeStateComposable(PasscodeSettingsViewState passcodeSettingsViewState, Function1 function1, int i, int kind) {
        this.kind = kind;
        this.state = passcodeSettingsViewState;
        this.onChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ViewStateBlocks.PasscodeSettingsScreen(this.state, this.onChange, composer, A0.c_2.C(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ViewStateBlocks.PasscodeSettingsContent(this.state, this.onChange, composer2, A0.c_2.C(1));
                return Unit.INSTANCE;
        }
    }
}
