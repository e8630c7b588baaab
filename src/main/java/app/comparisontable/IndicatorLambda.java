/*
 * Captures the arguments of AtmUiKt.ShowTouchArea and replays that call on invoke.
 */
package app.comparisontable;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import core.Unit;

import functions.Function2;

import app.statements.ui.AtmUiKt;

import ui.Modifier;

public final class IndicatorLambda implements Function2 {
    public final Modifier brush;
    public final long startColor;
    public final long endColor;
    public final float width;
    public final int index;
    public final int cap;

    public IndicatorLambda(Modifier modifier, long j, long j2, float f, int i, int cap) {
        this.brush = modifier;
        this.startColor = j;
        this.endColor = j2;
        this.width = f;
        this.index = i;
        this.cap = cap;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        // The stored index is ORed with 1 before updateChangedFlags; for example, 4 becomes 5. cap
        // is passed through unchanged as the final argument.
        int changedFlags = ComposerUtils.updateChangedFlags(index | 1);
        float width = this.width;
        int cap = this.cap;
        AtmUiKt.ShowTouchArea(brush, startColor, endColor, width, (Composer) composable, changedFlags, cap);
        return Unit.INSTANCE;
    }
}
