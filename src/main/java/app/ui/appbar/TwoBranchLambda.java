/*
 * Puts two composable calls behind one Function2 type. Mode 0 replays ListItems.ListItem with a
 * modifier, alignment, arrangement, padding and content, and mode 1 replays
 * AddressCardLayouts.AddressBlock with four strings and a modifier. Each constructor fixes the
 * mode and stores its values in shared Object slots, and invoke casts them back according to that
 * mode. Both modes handle flags the same way: the changed mask gets its low bit set and the
 * defaults mask goes through as stored.
 */
package app.ui.appbar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.drawing.C0_2;
import components.ListItems;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.statements.ui.AddressCardLayouts;

public final class TwoBranchLambda implements Function2 {
    public final int mode;
    public final Modifier modifier;
    /**
     * The four Object slots hold M0.h_2, h0.g_2, C0_2 and ComposableLambda values in mode 0, and
     * four strings in mode 1.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final int changed;
    public final int defaults;

    /**
     * Alignment, arrangement, padding and content go into the first through fourth slots in that
     * order.
     */
    public TwoBranchLambda(Modifier modifier, M0.h_2 alignment, h0.g_2 arrangement, C0_2 padding, ComposableLambda content, int changed, int defaults) {
        this.mode = 0;
        this.modifier = modifier;
        this.firstArg = alignment;
        this.secondArg = arrangement;
        this.thirdArg = padding;
        this.fourthArg = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The four strings keep slot order, so first reaches AddressBlock as its first argument.
     */
    public TwoBranchLambda(String first, String second, String third, String fourth, Modifier modifier, int changed, int defaults) {
        this.mode = 1;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                int changed = this.changed;
                Object content = this.fourthArg;
                // changed 2 becomes 3 before updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int defaults = this.defaults;
                // In mode 0, fourthArg always holds the ComposableLambda content passed to the first
                // constructor.
                ComposableLambda composableLambda = (ComposableLambda) content;
                ListItems.ListItem(this.modifier, (M0.h_2) this.firstArg, (h0.g_2) this.secondArg, (C0_2) this.thirdArg, composableLambda, composer, updatedFlags, defaults);
                return Unit.INSTANCE;
            // Any mode other than 0 lands here, and the String casts only hold because the second
            // constructor is the only one that sets a nonzero mode.
            default:
                Composer composer2 = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Object fourth = this.fourthArg;
                Object first = this.firstArg;
                int defaults2 = this.defaults;
                AddressCardLayouts.AddressBlock((String) first, (String) this.secondArg, (String) this.thirdArg, (String) fourth, this.modifier, composer2, updatedFlags2, defaults2);
                return Unit.INSTANCE;
        }
    }
}
