/*
 * Composable dispatcher holding a title, a value, an updateState callback and a top padding. The
 * kind it carries, fixed by the constructor used, decides whether invoke renders a labeled action
 * text or an amount details section.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import app.statements.ui.PaymentFormFields;
import app.ui5.ComposableScreens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ModeDispatch implements Function2 {

    public final int kind;
    public final String title;
    public final String value;
    public final Function0 updateState;
    /**
     * Used as the top padding in both branches, but each target receives it at a different
     * argument position.
     */
    public final int topPadding;

    /**
     * Sets kind to 0. The flags argument is not stored.
     */
    public ModeDispatch(String str, String str2, Function0 function0, int flags, int topPadding) {
        this.kind = 0;
        this.title = str;
        this.value = str2;
        this.updateState = function0;
        this.topPadding = topPadding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                changed = A0.c_2.C(1);
                Function0 function0 = this.updateState;
                // The order here is (changed, topPadding, composer, callback, title, value). The
                // kind 1 branch swaps the first two.
                PaymentFormFields.LabeledActionText(changed, this.topPadding, composer, function0, this.title, this.value);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                changed = A0.c_2.C(1);
                String str = this.title;
                String str2 = this.value;
                Function0 function02 = this.updateState;
                // Here topPadding comes before changed, the reverse of the kind 0 call.
                ComposableScreens.AmountDetailsSection(this.topPadding, changed, composer2, function02, str, str2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind to 1. The last parameter is not stored.
     */
    public ModeDispatch(int topPadding, String title, String value, Function0 updateState, int freezeTransactionData) {
        this.kind = 1;
        this.topPadding = topPadding;
        this.title = title;
        this.value = value;
        this.updateState = updateState;
    }
}
