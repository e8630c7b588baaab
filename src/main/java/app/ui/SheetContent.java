/*
 * Compose function object that dispatches on kind to one of four composables:
 * EmployerSelectionSection.Content, SwipePageScreens.SwipePageContent,
 * EwaMainScreenKt.RenderContent or LottieAnimations.PillChip. The generic constructor accepts any
 * kind with untyped slots, while the other two fix kind at 2 and 0 and store typed values. The
 * first, second and third slots change meaning per kind, so each branch casts them to its own
 * types, and a mismatch between kind and stored values throws ClassCastException at invoke.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui5.EmployerSelectionSection;
import app.ui5.LottieAnimations;
import app.ui5.SwipePageScreens;

import app.onboarding.swipe.SwipePageModel;

import app.tour.TourContentState;

import com.alleria.ewa.core.impl.main.EwaMainScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetContent implements Function2 {
    // Selects which composable the lambda renders.
    public final int kind;
    public final Object first;
    public final boolean enabled;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * Any kind besides 0, 1 and 2 falls to PillChip, which casts first to String, second to Modifier
     * and third to Im.k_2.
     */
    public SheetContent(int changed, int kind, Object first, Object second, kotlin.Function third, boolean enabled) {
        // No check on kind here; the value alone decides the branch taken in invoke.
        this.kind = kind;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Kind 2 stores callback in second and otherCallback in first; the trailing int is not stored.
     */
    public SheetContent(boolean enabled, int changed, Function0 callback, Function0 otherCallback, TourContentState tourContentState, int i) {
        this.kind = 2;
        this.enabled = enabled;
        this.changed = changed;
        this.second = callback;
        this.first = otherCallback;
        this.third = tourContentState;
    }

    public SheetContent(boolean enabled, ComposableLambda content, Function0 callback, Modifier.Companion modifier, int changed) {
        this.kind = 0;
        this.enabled = enabled;
        this.first = content;
        this.second = callback;
        this.third = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // third must be a Modifier.Companion, which the kind 0 constructor guarantees.
                    EmployerSelectionSection.Content(this.enabled, (ComposableLambda) this.first, (Function0) this.second, (Modifier.Companion) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kind 1 is set only through the generic constructor, so first must be a
                    // SwipePageModel and second and third must be Function0 values.
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    SwipePageScreens.SwipePageContent((SwipePageModel) this.first, this.enabled, (Function0) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Reading second then first hands RenderContent callback before otherCallback,
                    // the constructor's order; the stored changed goes in as a plain argument,
                    // while the flags are the fixed 32769.
                    EwaMainScreenKt.RenderContent(this.enabled, this.changed, (Function0) this.second, (Function0) this.first, (TourContentState) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(32769));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Like kinds 0 and 1, sets bit 0 of the stored changed before
                    // updateChangedFlags.
                    LottieAnimations.PillChip((String) this.first, this.enabled, (Modifier) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
