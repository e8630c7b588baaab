/*
 * Slot lambda that renders a row composable with the stored enabled flag, callback and modifier. A
 * variant of 0 draws OffsetPatternPrinter, and any other value, negatives included, draws
 * SwitchRow. Each branch computes its own changed flags through ComposerUtils.updateChangedFlags
 * before it renders.
 */
package app.barcode;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import app.functions.Function1;
import app.functions.Function2;

import app.layout.Modifier;

import app.ui5.OffsetPatternPrinter;

import app.statements.ui.SwitchRow;

import app.lang.Unit;

public final class ScanSetupAction implements Function2 {
    // Selects which row composable is rendered.
    public final int variant;
    public final Function1 block;
    public final Modifier content;
    public final boolean enabled;

    /**
     * The changed argument is accepted but not kept; only the other four arguments are stored.
     */
    public ScanSetupAction(boolean enabled, Function1 function1, Modifier composableLambda, int changed, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.block = function1;
        this.content = composableLambda;
    }

    /**
     * p0 must be a Composer in both branches; p1 is never read.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p0;
                int flags = ComposerUtils.updateChangedFlags(1);
                OffsetPatternPrinter.render(this.enabled, this.block, this.content, composer, flags);
                break;
            default:
                Composer composer2 = (Composer) p0;
                int flags2 = ComposerUtils.updateChangedFlags(49);
                SwitchRow.render(this.enabled, this.block, this.content, composer2, flags2);
                break;
        }
        
        return Unit.INSTANCE;
    }
}
