/*
 * Composable function that passes the stored count to ComposableScreens.PluralCountLabel and
 * returns Unit.
 */
package app.ui.compose3;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import kotlin.jvm.functions.Function2;

import app.ui5.ComposableScreens;

import kotlin.Unit;

/**
 * Composable content that renders the count label for the stored count.
 */
public final class CountInvoker implements Function2 {
    public final int count;

    /**
     * The second argument is not stored.
     */
    public CountInvoker(int count, int _shift) {
        this.count = count;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer helper = (Composer) o;
        ((Integer) o1).getClass();
        int intValue = 1;
        intValue = ComposerUtils.updateChangedFlags(intValue);
        ComposableScreens.PluralCountLabel(count, intValue, helper);

        return Unit.INSTANCE;
    }
}
