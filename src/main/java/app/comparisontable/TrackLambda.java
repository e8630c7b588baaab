/*
 * Captures the arguments of AtmUiKt.ShowLoadingIndicator and replays that call on invoke.
 */
package app.comparisontable;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import core.Unit;

import functions.Function2;

import app.statements.ui.AtmUiKt;

import ui.Modifier;

public final class TrackLambda implements Function2 {
    public final Modifier brush;
    public final int kind;
    public final long color;
    public final int start;
    public final int end;

    public TrackLambda(Modifier modifier, int i, long j, int i2, int end) {
        this.brush = modifier;
        this.kind = i;
        this.color = j;
        this.start = i2;
        this.end = end;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        // start is ORed with 1 before updateChangedFlags; for example, 2 becomes 3. The color
        // field goes in as the third argument, and end is passed through unchanged as the last.
        int updatedFlags = ComposerUtils.updateChangedFlags(start | 1);
        long span = this.color;
        int gestureConfig = this.end;
        AtmUiKt.ShowLoadingIndicator(brush, kind, span, (Composer) composable, updatedFlags, gestureConfig);
        return Unit.INSTANCE;
    }
}
