/*
 * Renders one row for each pair derived from a SizedList and marks the row whose int value equals
 * selectedIndex. Compose calls it with a Boolean, a Composer and an int of flags. Kind chooses
 * whether um.o_2.m0 or um.o_2.n0 produces the pairs; each helper gets the list and 2. Every row
 * goes through DateFieldHandler.a with onSelect and zero flags.
 */
package app.directdeposit.share;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import ao.SizedList;

import app.ui5.DateFieldHandler;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ListItemsLambda implements Function3 {
    public final int kind;
    public final SizedList items;
    /**
     * Compared with each pair's second value, not with the row's position. When it is null, no row
     * is marked.
     */
    public final Integer selectedIndex;
    public final Function1 onSelect;

    public ListItemsLambda(SizedList items, Integer selectedIndex, Function1 onSelect, int kind) {
        this.kind = kind;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                Composer composer = (Composer) obj2;
                ComposerImpl impl;
                // Skips only when bit 16 is set, bit 1 is clear and the composer reports skipping.
                // Flags 48 give 48 & 17 = 16 and may skip, while 17 never does. The cast to
                // ComposerImpl happens only when the bit test passes.
                if ((((Number) obj3).intValue() & 17) == 16 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    for (Pair pair : (List<Pair>) um.o_2.m0(this.items, 2)) {
                        String str = (String) pair.getFirst();
                        int intValue = ((Number) pair.getSecond()).intValue();
                        Integer num = this.selectedIndex;
                        DateFieldHandler.a(str, intValue, num != null && num.intValue() == intValue, this.onSelect, composer, 0);
                    }
                }
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).booleanValue();
                Composer composer2 = (Composer) obj2;
                ComposerImpl impl2;
                if ((((Number) obj3).intValue() & 17) == 16 && (impl2 = (ComposerImpl) composer2).getSkipping()) {
                    impl2.skipToGroupEnd();
                } else {
                    for (Pair pair2 : (List<Pair>) um.o_2.n0(2, this.items)) {
                        String str2 = (String) pair2.getFirst();
                        int intValue2 = ((Number) pair2.getSecond()).intValue();
                        Integer num2 = this.selectedIndex;
                        DateFieldHandler.a(str2, intValue2, num2 != null && num2.intValue() == intValue2, this.onSelect, composer2, 0);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
