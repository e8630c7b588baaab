/*
 * Adapts three composable calls to a two-argument function that Compose invokes with a Composer
 * and an Integer. The kind field, fixed at construction, picks the call, and the stored Modifier
 * is passed to each one.
 */
package app.core.dispatch;

import A0.c_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui5.CardActionHandler;
import app.ui5.CardDetailScreens;
import app.ui5.ComposeHelpers2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final int $$changed;
    public final Modifier composer;

    public ComposeLambda(int changed, Modifier modifier, int defaults, int kind) {
        this.kind = kind;
        this.$$changed = changed;
        this.composer = modifier;
    }

    /**
     * Kind 2 has no case of its own, so invoke takes the default branch and calls centeredIcon.
     */
    public ComposeLambda(Modifier modifier, int changed) {
        this.kind = 2;
        this.composer = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // The Integer argument is only cast and null-checked through getClass, so a null
                // or non-Integer value throws before anything renders.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = c_2.C(49);
                CardActionHandler.d(this.$$changed, changed, composer, this.composer);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = c_2.C(1);
                CardDetailScreens.a(this.$$changed, changed2, composer2, this.composer);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored value goes into c_2.C with its lowest bit forced on, so a stored 6
                // becomes 7. Cases 0 and 1 instead pass the stored value as a plain first
                // argument.
                int changed3 = c_2.C(this.$$changed | 1);
                ComposeHelpers2.centeredIcon(this.composer, composer3, changed3);
                return Unit.INSTANCE;
        }
    }
}
