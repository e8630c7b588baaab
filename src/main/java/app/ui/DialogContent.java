/*
 * Compose function object that renders one of two composables, picked by the kind each constructor
 * fixes. Kind 0 calls SheetScreens.SheetContent with two content lambdas and a Function0; kind 1
 * calls BillPayGuideComposeKt.PaymentSection with text, an account button state and a Function1.
 * The shared first, second and third fields hold different types per kind, so invoke casts them by
 * kind.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui5.BillPayGuideComposeKt;
import app.ui5.SheetScreens;

import app.wallet4.AccountButtonState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
    // Selects which composable the lambda renders.
    public final int kind;
    public final Object first;
    public final boolean enabled;
    public final Object second;
    public final kotlin.Function third;
    public final Modifier modifier;

    /**
     * The changed argument is accepted but not stored; invoke passes fixed flags instead.
     */
    public DialogContent(String text, boolean enabled, AccountButtonState accountButtonState, Function1 callback, Modifier modifier, int changed) {
        this.kind = 1;
        this.first = text;
        this.enabled = enabled;
        this.second = accountButtonState;
        this.third = callback;
        this.modifier = modifier;
    }

    /**
     * Here third holds an Function0 and not an Function1, so casts in invoke must follow kind.
     */
    public DialogContent(boolean enabled, ComposableLambda firstContent, ComposableLambda secondContent, Modifier modifier, Function0 callback, int changed) {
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
                    // Passes the fixed value 433 through updateChangedFlags rather than any value
                    // captured at construction.
                    SheetScreens.SheetContent(this.enabled, (ComposableLambda) this.first, (ComposableLambda) this.second, this.modifier, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(433));
                    return Unit.INSTANCE;
                }
            // Covers kind 1, the only other value either constructor sets.
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Passes 1 as the changed flags for the payment section.
                    BillPayGuideComposeKt.PaymentSection((String) this.first, this.enabled, (AccountButtonState) this.second, (Function1) this.third, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
