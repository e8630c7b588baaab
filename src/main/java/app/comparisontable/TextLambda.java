/*
 * Captures the arguments of AtmTextKt.LabeledText and replays that call on invoke with a fixed
 * changed mask.
 */
package app.comparisontable;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import core.Unit;

import functions.Function2;

import graphics.ColorValue;

import helpers.AtmTextKt;

import lambdas.ComposableLambda;

import ui.ModifierCompanion;

public final class TextLambda implements Function2 {
    public final float fontSize;
    public final long color;
    public final ModifierCompanion textStyle;
    public final int overflow;
    public final ColorValue color2;
    public final ComposableLambda content;
    public final String text;

    /**
     * maxLines is stored in the field named overflow and passed back as LabeledText's fourth
     * argument.
     */
    public TextLambda(float fontSize, long color, ModifierCompanion textStyle, int maxLines, ColorValue color2, ComposableLambda content, String text, int unused) {
        this.fontSize = fontSize;
        this.color = color;
        this.textStyle = textStyle;
        this.overflow = maxLines;
        this.color2 = color2;
        this.content = content;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The mask comes from the constant 196609 on every call, whatever the changed argument
        // holds.
        int changedFlags = ComposerUtils.updateChangedFlags(196609);
        int maxLines = this.overflow;
        String text = this.text;
        AtmTextKt.LabeledText(fontSize, color, textStyle, maxLines, color2, content, text, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
