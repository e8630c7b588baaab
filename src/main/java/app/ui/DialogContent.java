package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui5.BillPayGuideComposeKt;
import app.ui5.SheetScreens;

import app.wallet4.AccountButtonState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One lambda class for two composables; kind picks which one runs and how the fields are cast.
 */
public final class DialogContent implements Function2 {
    // Selects which composable the lambda renders.
    public final int kind;
    public final Object first;
    public final boolean enabled;
    public final Object second;
    public final tm.e_2 third;
    public final M0.r_2 modifier;

    /**
     * The changed argument is not stored; invoke always passes 1.
     */
    public DialogContent(String text, boolean enabled, AccountButtonState accountButtonState, Im.k_2 callback, M0.r_2 modifier, int changed) {
        this.kind = 1;
        this.first = text;
        this.enabled = enabled;
        this.second = accountButtonState;
        this.third = callback;
        this.modifier = modifier;
    }

    /**
     * Here third holds an Im.a_2 and not an Im.k_2, so casts in invoke must follow kind.
     */
    public DialogContent(boolean enabled, I0.d_2 firstContent, I0.d_2 secondContent, M0.r_2 modifier, Im.a_2 callback, int changed) {
        this.kind = 0;
        this.enabled = enabled;
        this.first = firstContent;
        this.second = secondContent;
        this.modifier = modifier;
        this.third = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Fixed flags 433 are used and not the changed argument.
                    SheetScreens.SheetContent(this.enabled, (I0.d_2) this.first, (I0.d_2) this.second, this.modifier, (Im.a_2) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(433));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    BillPayGuideComposeKt.PaymentSection((String) this.first, this.enabled, (AccountButtonState) this.second, (Im.k_2) this.third, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
