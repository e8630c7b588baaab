/*
 * Captures the arguments of AtmUiKt.ShowThinDivider and replays that call on invoke. The arguments
 * are reordered to the callee's order: width, flags, cap, colour, composer, then modifier.
 */
package app.comparisontable;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import core.Unit;

import functions.Function2;

import app.statements.ui.AtmUiKt;

import ui.Modifier;

public final class StrokeDrawLambda implements Function2 {
    public final Modifier brush;
    public final long color;
    public final float strokeWidth;
    public final int strokeCap;

    public StrokeDrawLambda(float f, int i, int cap, long j, Modifier modifier) {
        this.brush = modifier;
        this.color = j;
        this.strokeWidth = f;
        this.strokeCap = cap;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        // The changed mask always comes from updateChangedFlags(1), so the changed argument of
        // invoke is not passed on.
        int changedFlags = ComposerUtils.updateChangedFlags(1);
        float width = this.strokeWidth;
        int cap = this.strokeCap;
        long color = this.color;
        AtmUiKt.ShowThinDivider(width, changedFlags, cap, color, (Composer) composable, this.brush);
        return Unit.INSTANCE;
    }
}
