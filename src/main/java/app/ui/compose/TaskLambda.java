/*
 * Restart function that replays one of four composables, chosen by kind, using up to five captured
 * objects and one int. Each constructor fixes kind 0 to 3 and spreads its arguments over the
 * generic fields first to fifth, whose types differ per kind, so each branch casts them back in
 * the order its composable expects. Kinds 0 and 1 build the changed mask from flags with bit 0
 * set. Kinds 2 and 3 use fixed masks, passing flags as the last argument or as a plain int.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.wallet.cardactivation.CardActivationKind;
import app.ui5.ComposeScreens;
import app.ui5.PromptScreens;
import app.ui5.TitledSheets;
import app.maps.ui.MapUiUtils;

public final class TaskLambda implements Function2 {
    public final int kind;
    public final Object second;
    public final Object fifth;
    public final Object fourth;
    public final int flags;
    public final Object third;
    public final Object first;

    /**
     * Kind 2 layout: titledSheetWithSubtitle reads third, first, fourth, fifth and second, which
     * returns str, function0, modifier, str2 and composableLambda in their constructor order.
     */
    public TaskLambda(String str, Function0 function0, Modifier modifier, String str2, ComposableLambda composableLambda, int i, int flags) {
        this.kind = 2;
        this.third = str;
        this.first = function0;
        this.fourth = modifier;
        this.fifth = str2;
        this.second = composableLambda;
        this.flags = flags;
    }

    /**
     * Kind 3 layout: the strings go in first and second, the two CardActivationKind values in
     * third and fifth and the Function1 in fourth; flags becomes PromptContent's third argument,
     * not changed bits.
     */
    public TaskLambda(String str, String str2, int flags, CardActivationKind cardActivationKind, CardActivationKind cardActivationKind2, Function1 function1, int i) {
        this.kind = 3;
        this.first = str;
        this.second = str2;
        this.flags = flags;
        this.third = cardActivationKind;
        this.fifth = cardActivationKind2;
        this.fourth = function1;
    }

    /**
     * Kind 1 layout: showTitleBar reads second, fourth, third, fifth and first, which returns the
     * constructor arguments in their original order.
     */
    public TaskLambda(String str, Modifier modifier, String str2, String str3, Function0 function0, int flags) {
        this.kind = 1;
        this.second = str;
        this.fourth = modifier;
        this.third = str2;
        this.fifth = str3;
        this.first = function0;
        this.flags = flags;
    }

    /**
     * Kind 0 stores its arguments in order from first to fifth, so showSwipeUpSheet receives them
     * unchanged.
     */
    public TaskLambda(Function0 function0, ComposableLambda composableLambda, ComposableLambda composableLambda2, Modifier modifier, ComposableLambda composableLambda3, int flags) {
        this.kind = 0;
        this.first = function0;
        this.second = composableLambda;
        this.third = composableLambda2;
        this.fourth = modifier;
        this.fifth = composableLambda3;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The casts require a Composer and an Integer, and each stored object must have
                // the type its branch casts it to.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example: flags 6 becomes updateChangedFlags(7); kind 1 builds its mask the same
                // way.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MapUiUtils.showSwipeUpSheet((Function0) this.first, (ComposableLambda) this.second, (ComposableLambda) this.third, (Modifier) this.fourth, (ComposableLambda) this.fifth, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposeScreens.showTitleBar((String) this.second, (Modifier) this.fourth, (String) this.third, (String) this.fifth, (Function0) this.first, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The fixed mask 24577 is used regardless of the stored flags, which go to the
                // final parameter instead.
                int changed = RecomposeScopeImplKt.updateChangedFlags(24577);
                TitledSheets.titledSheetWithSubtitle((String) this.third, (Function0) this.first, (Modifier) this.fourth, (String) this.fifth, (ComposableLambda) this.second, composer, changed, this.flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Handles kind 3, the only remaining value the constructors set, using the fixed
                // mask 199681 in place of bits derived from flags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(199681);
                PromptScreens.PromptContent((String) this.first, (String) this.second, this.flags, (CardActivationKind) this.third, (CardActivationKind) this.fifth, (Function1) this.fourth, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
