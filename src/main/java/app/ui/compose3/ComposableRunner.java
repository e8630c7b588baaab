/*
 * Composable two-argument function that, when invoked with a Composer and an Integer, renders
 * InfoSheetContent for kind 0 or calls ScreenUtils.showOverlay for kind 1, returning Unit in both
 * cases.
 */
package app.ui.compose3;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui5.ComposableScreens;
import app.ui5.ScreenUtils;

import kotlin.Unit;

/**
 * Composable content that shows either the info sheet content (kind 0) or the overlay (kind 1).
 */
public final class ComposableRunner implements Function2 {
    public final Function0 content;
    public final int changed;
    public final int kind;

    public ComposableRunner(int changed, Function0 content) {
        kind = 0;

        this.content = content;
        this.changed = changed;
    }

    /**
     * The first argument is never stored; this constructor differs from the other only in setting
     * kind 1.
     */
    public ComposableRunner(int unused, int changed, Function0 content) {
        kind = 1;

        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                Composer helper = (Composer) o1;
                ((Integer) o2).intValue();
                // Setting bit 0 before updateChangedFlags turns a stored changed of 0 into 1, and
                // 6 into 7.
                int intValue = changed | 1;
                int intValue2 = ComposerUtils.updateChangedFlags(intValue);
                ComposableScreens.InfoSheetContent(content, helper, intValue2);
                return Unit.INSTANCE;
            }
            default: {
                Composer helper = (Composer) o1;
                ((Integer) o2).getClass();
                int intValue2 = 1;
                // Here the flags start at the literal 1, and the stored changed is passed as a
                // separate argument.
                intValue2 = ComposerUtils.updateChangedFlags(intValue2);
                ScreenUtils.showOverlay(intValue2, changed, helper, content);
                return Unit.INSTANCE;
            }
        }
    }
}
