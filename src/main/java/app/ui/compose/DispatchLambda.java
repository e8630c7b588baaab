/*
 * Restart function that replays one of six composables, chosen by kind, with arguments captured at
 * construction. The constructors either set kind 1 to 4 themselves or take it as a parameter, and
 * they spread their values over the shared fields source, target, index and flags, whose roles
 * change with kind. In kinds 0, 4 and default, index supplies the changed bits and flags goes
 * last; in kind 1, flags supplies the changed bits; in kinds 2 and 3, both are plain arguments.
 * Each branch casts the Composer and Integer arguments, builds a mask with updateChangedFlags and
 * calls its composable once.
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
import components.ActionRow;
import components.PendingOfferCard;
import offers.PendingOffer;
import screens.CardScreens;
import widgets.CardContentViewKt;
import widgets.InfoSheetKt;

public final class DispatchLambda implements Function2 {
    public final Object source;
    public final int index;
    public final int flags;
    public final Object target;
    public final int kind;

    /**
     * Sets kind 2: index and flags become InfoSheet's first and third arguments, content fills its
     * composable slot and onClick its Function0.
     */
    public DispatchLambda(int index, ComposableLambda content, int flags, Function0 onClick, int i) {
        this.kind = 2;
        this.index = index;
        this.source = content;
        this.flags = flags;
        this.target = onClick;
    }

    /**
     * Sets kind 1: index is CardActionButtons' first argument, and flags feeds updateChangedFlags.
     */
    public DispatchLambda(int index, Function1 onAction, Modifier modifier, int flags) {
        this.kind = 1;
        this.index = index;
        this.source = onAction;
        this.target = modifier;
        this.flags = flags;
    }

    /**
     * Sets kind 4 for ActionRow.render: index supplies the changed bits and flags the final
     * argument.
     */
    public DispatchLambda(Modifier modifier, Function0 onClick, int index, int flags) {
        this.kind = 4;
        this.target = modifier;
        this.source = onClick;
        this.index = index;
        this.flags = flags;
    }

    /**
     * The caller picks the kind; source is cast to String for kind 0 and to PendingOffer for any
     * kind outside 0 to 4, so a value of another type throws ClassCastException on invoke.
     */
    public DispatchLambda(Object obj, Modifier modifier, int index, int flags, int kind) {
        this.kind = kind;
        this.source = obj;
        this.target = modifier;
        this.index = index;
        this.flags = flags;
    }

    /**
     * Sets kind 3; function1 goes into target rather than source, matching TopAppBar's third
     * parameter.
     */
    public DispatchLambda(String str, int index, Function1 function1, int i, int flags) {
        this.kind = 3;
        this.source = str;
        this.index = index;
        this.target = function1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind selects which composable this lambda re-invokes
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example: stored index 4 gives updateChangedFlags(5), since bit 0 is always set
                // before the call.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                CardScreens.coordinatorNotice((String) this.source, (Modifier) this.target, composer, changed, this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CardContentViewKt.CardActionButtons(this.index, (Function1) this.source, (Modifier) this.target, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 2 ignores the stored ints for the changed mask and always passes the fixed
                // value 49.
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                InfoSheetKt.InfoSheet(this.index, (ComposableLambda) this.source, this.flags, (Function0) this.target, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // Kind 3 passes updateChangedFlags(1) and forwards flags as the last argument.
                CardScreens.TopAppBar((String) this.source, this.index, (Function1) this.target, composer, changed, this.flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                ActionRow.render((Modifier) this.target, (Function0) this.source, composer, changed, this.flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                // The default branch catches every kind outside 0 to 4, including any set through
                // the generic constructor.
                PendingOfferCard.pendingOfferCard((PendingOffer) this.source, (Modifier) this.target, composer, changed, this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
