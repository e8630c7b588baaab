/*
 * Captures the arguments of ClickableSurface.SegmentedBar and replays that call on invoke. The
 * composer is the only value taken at run time.
 */
package app.comparisontable;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import core.Unit;

import functions.Function2;

import ui.Modifier;

import app.ui5.ClickableSurface;

public final class ContentLambda implements Function2 {
    public final int changedFlags;
    public final int changedFlags2;
    public final Modifier brush;
    public final float alpha;
    public final long duration;
    public final long offset;
    public final int changedFlags3;
    public final int changedFlags4;

    public ContentLambda(int i, int i2, Modifier modifier, float f, long j, long j2, int i3, int i4) {
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.brush = modifier;
        this.alpha = f;
        this.duration = j;
        this.offset = j2;
        this.changedFlags3 = i3;
        this.changedFlags4 = i4;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        // ORing 1 into the stored flags sets the lowest bit before updateChangedFlags; for
        // example, a stored 6 becomes 7. changedFlags4 is passed through unchanged as the last
        // argument.
        int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags3 | 1);
        long drawDash = this.offset;
        int drawCap = this.changedFlags4;
        ClickableSurface.SegmentedBar(this.changedFlags, this.changedFlags2, this.brush, this.alpha, this.duration, drawDash, (Composer) composable, updatedFlags, drawCap);
        return Unit.INSTANCE;
    }
}
