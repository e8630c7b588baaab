/*
 * Stores the arguments of a font-aware text composable and replays them when invoked with a
 * Composer and an Integer. The kind passed to the constructor chooses the target: 0 calls
 * TextKt.TextWithFontAndStyle, and any other value calls TextKt.TextWithFontAndFamily, both with
 * the same argument list. In either branch, changed is OR-ed with 1 and passed through
 * ComposerUtils.updateChangedFlags, and defaults is forwarded untouched.
 */
package ui;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.ui5.TextKt;

import font.FontFamily;
import font.FontWeight;

import brush.Shape;
import brush.TextStyleDefaults;

import functions.Function1;
import functions.Function2;

import modifier.Modifier;

import common.Unit;

public final class ComposableCall4 implements Function2 {
    /**
     * 0 selects TextWithFontAndStyle; every other value selects TextWithFontAndFamily.
     */
    public final int kind;
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final Shape shape;
    public final int maxLines;
    public final int minLines;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final TextStyleDefaults textStyleDefaults;
    public final Function1 callback;
    public final int changed;
    public final int defaults;

    /**
     * Every argument is stored as given; kind is the last parameter here.
     */
    public ComposableCall4(String text, Modifier modifier, long color, Shape shape, int maxLines, int minLines, FontWeight fontWeight, FontFamily fontFamily, TextStyleDefaults textStyleDefaults, Function1 callback, int changed, int defaults, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.shape = shape;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.textStyleDefaults = textStyleDefaults;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int kind = this.kind;
        // The cast runs before the switch, so a first argument that is not a Composer fails
        // whatever the kind.
        Composer composer2 = (Composer) composer;
        switch (kind) {
            case 0:
                {
                    ((Integer) obj).intValue();
                    // With a changed of 2, the OR gives 3 before updateChangedFlags; both branches
                    // compute it the same way.
                    int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    Function1 callback = this.callback;
                    int defaults = this.defaults;
                    TextKt.TextWithFontAndStyle(this.text, this.modifier, this.color, this.shape, this.maxLines, this.minLines, this.fontWeight, this.fontFamily, this.textStyleDefaults, callback, composer2, updatedFlags, defaults);
                    return Unit.INSTANCE;
                }
            // Covers every kind except 0, negative values included.
            default:
                {
                    ((Integer) obj).intValue();
                    int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    Function1 callback = this.callback;
                    int defaults = this.defaults;
                    TextKt.TextWithFontAndFamily(this.text, this.modifier, this.color, this.shape, this.maxLines, this.minLines, this.fontWeight, this.fontFamily, this.textStyleDefaults, callback, composer2, updatedFlags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
