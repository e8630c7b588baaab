/*
 * Composable function that holds the arguments for one of four screens and renders that screen
 * when invoked with a Composer and an Integer. The stored Objects are cast back according to kind:
 * 0 calls ComposableScreens.InfoDialog, 1 calls IconActionLayouts.ActionItem, 2 calls
 * ChannelHandler.Content, and 3 or any other value calls TitledSheets.messageWithAction. Each case
 * passes updateChangedFlags(1) as the changed flags and returns Unit.
 */
package app.ui.compose3;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import addfunds.SheetBlock;

import kotlin.Unit;

import modifier.ModifierCompanion;

import com.alleria.ewa.core.impl.main.Header;

import channel.ChannelHandler;

import app.ui5.ComposableScreens;
import app.ui5.TitledSheets;

import app.statements.ui.IconActionLayouts;

/**
 * Composable content that renders one of four screens, selected by kind.
 */
public final class ScreenInvoker implements Function2 {
    /**
     * The types of first, second, third and sideEffect depend on kind; a mismatch throws
     * ClassCastException only inside invoke, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    public final int index;
    /**
     * A Function0 in kinds 0, 1 and 3, but a Function1 in kind 2.
     */
    public final Object sideEffect;

    /**
     * The caller chooses kind freely and shift is ignored. Parameters arrive as first, second,
     * index, sideEffect, third, which differs from the order each case passes them on.
     */
    public ScreenInvoker(Object first, Object second, int index, Object sideEffect, Object third, int shift, int kind) {
        this.kind = kind;

        this.first = first;
        this.second = second;

        this.index = index;
        this.sideEffect = sideEffect;
        this.third = third;
    }

    /**
     * Fixes kind 1 for the SheetBlock action item; _shift is ignored.
     */
    public ScreenInvoker(int index, SheetBlock first, SheetBlock second, ModifierCompanion third, Function0 sideEffect, int _shift) {
        kind = 1;

        this.first = first;
        this.second = second;

        this.third = third;
        this.index = index;
        this.sideEffect = sideEffect;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                int changed = 1;
                changed = ComposerUtils.updateChangedFlags(changed);
                String first3 = (String) first;
                String second = (String) this.second;
                Function0 sideEffect1 = (Function0) sideEffect;
                // In kind 0, third holds a Function0 rather than a modifier, and it is passed
                // after sideEffect.
                Function0 third = (Function0) this.third;
                int index = this.index;
                ComposableScreens.InfoDialog(first3, second, index, sideEffect1, third, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                int changed = 1;
                changed = ComposerUtils.updateChangedFlags(changed);
                ModifierCompanion modifier = (ModifierCompanion) third;
                SheetBlock first1 = (SheetBlock) first;
                SheetBlock second1 = (SheetBlock) second;
                Function0 sideEffect1 = (Function0) sideEffect;
                int index = this.index;
                // Index comes first here, while the other three cases pass it in third position.
                IconActionLayouts.ActionItem(index, first1, second1, modifier, sideEffect1, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer2 = (Composer) o1;
                ((Integer) o2).getClass();
                int intValue = 1;
                intValue = ComposerUtils.updateChangedFlags(intValue);
                Function1 sideEffect1 = (Function1) sideEffect;
                // Kind 2 expects second to be a Function1, unlike the Strings and SheetBlocks the
                // other kinds use.
                Function1 second = (Function1) this.second;

                ModifierCompanion modifier = (ModifierCompanion) third;
                Header first2 = (Header) first;
                int index = this.index;
                ChannelHandler.Content(first2, second, index, sideEffect1, modifier, composer2, intValue);
                return Unit.INSTANCE;
            }
            // Also reached for any kind other than 0 to 2 set through the general constructor.
            default: {
                Composer composer3 = (Composer) o1;
                ((Integer) o2).getClass();
                int intValue2 = 1;
                intValue2 = ComposerUtils.updateChangedFlags(intValue2);
                Function0 sideEffect1 = (Function0) sideEffect;
                ModifierCompanion modifier2 = (ModifierCompanion) third;
                String first4 = (String) first;
                String second = (String) this.second;
                int index = this.index;
                TitledSheets.messageWithAction(first4, second, index, sideEffect1, modifier2, composer3, intValue2);
                return Unit.INSTANCE;
            }
        }
    }
}
