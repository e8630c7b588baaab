/*
 * Replays one of two ClickableSurface bar composables with a stored amount, colour and modifier.
 * The constructor overload that is called fixes the kind, so parameter order at the call site
 * decides which bar is drawn.
 */
package app.comparisontable;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import core.Unit;

import functions.Function2;

import ui.Modifier;

import app.ui5.ClickableSurface;

public final class SwitchableLambda implements Function2 {
    public final int kind;
    public final float amount;
    public final long color;
    public final Modifier brush;

    /**
     * The overload that takes the float first sets kind 1, which draws OutlinedBar.
     */
    public SwitchableLambda(float f, long j, Modifier modifier, int i) {
        this.kind = 1;
        this.amount = f;
        this.color = j;
        this.brush = modifier;
    }

    /**
     * The overload that takes the long first sets kind 0, which draws FilledBar.
     */
    public SwitchableLambda(long j, float f, Modifier modifier, int i) {
        this.kind = 0;
        this.color = j;
        this.amount = f;
        this.brush = modifier;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        switch (this.kind) {
            case 0: {
                // FilledBar gets a mask built from the constant 385, while OutlinedBar below gets
                // one built from 1.
                int updatedFlags = ComposerUtils.updateChangedFlags(385);
                float fill = this.amount;
                long color = this.color;
                ClickableSurface.FilledBar(fill, updatedFlags, color, (Composer) composable, this.brush);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                float amount = this.amount;
                long color = this.color;
                ClickableSurface.OutlinedBar(amount, changedFlags, color, (Composer) composable, this.brush);
                return Unit.INSTANCE;
            }
        }
    }
}
