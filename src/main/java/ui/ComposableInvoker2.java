/*
 * Replays one of four TextKt text calls with stored arguments when invoked with a Composer and an
 * Integer. Kind, given by the caller, picks the call: 0 calls TextWithFontWeight, 1
 * TextWithFontWeightAndShape, 2 TextWithLetterSpacing, and any other value TextWithFontFamily. All
 * four take the same argument list except the font slot, which is read as a FontWeight for kinds 0
 * to 2 and as a FontFamily otherwise. Each branch ORs changed with 1, passes it through
 * ComposerUtils.updateChangedFlags and forwards defaults unchanged.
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

public final class ComposableInvoker2 implements Function2 {
    /**
     * 0, 1 and 2 read font as a FontWeight; any other value reads it as a FontFamily.
     */
    public final int kind;
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final Shape shape;
    public final int maxLines;
    public final int minLines;
    /**
     * Typed as Object because its expected type depends on kind; invoke casts it to the type its
     * kind expects.
     */
    public final Object font;
    public final TextStyleDefaults textStyleDefaults;
    public final Function1 callback;
    public final int changed;
    public final int defaults;

    /**
     * Stores every argument as given and does not check that font matches kind.
     */
    public ComposableInvoker2(String text, Modifier modifier, long color, Shape shape, int maxLines, int minLines, Object font, TextStyleDefaults textStyleDefaults, Function1 callback, int changed, int defaults, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.shape = shape;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.font = font;
        this.textStyleDefaults = textStyleDefaults;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer2 = (Composer) composer;
                    ((Integer) obj).intValue();
                    // With a changed of 6, the OR yields 7 before updateChangedFlags; every branch
                    // does the same.
                    int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    Function1 callback = this.callback;
                    int defaults = this.defaults;
                    TextKt.TextWithFontWeight(this.text, this.modifier, this.color, this.shape, this.maxLines, this.minLines, (FontWeight) this.font, this.textStyleDefaults, callback, composer2, updatedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer2 = (Composer) composer;
                    ((Integer) obj).intValue();
                    int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    Function1 callback = this.callback;
                    int defaults = this.defaults;
                    TextKt.TextWithFontWeightAndShape(this.text, this.modifier, this.color, this.shape, this.maxLines, this.minLines, (FontWeight) this.font, this.textStyleDefaults, callback, composer2, updatedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer2 = (Composer) composer;
                    ((Integer) obj).intValue();
                    int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    Function1 callback = this.callback;
                    int defaults = this.defaults;
                    // Kind 2 also passes the font as a FontWeight, like kinds 0 and 1.
                    TextKt.TextWithLetterSpacing(this.text, this.modifier, this.color, this.shape, this.maxLines, this.minLines, (FontWeight) this.font, this.textStyleDefaults, callback, composer2, updatedFlags, defaults);
                    return Unit.INSTANCE;
                }
            // Any kind other than 0, 1 and 2 lands here, including negative values.
            default:
                {
                    Composer composer2 = (Composer) composer;
                    ((Integer) obj).intValue();
                    int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    Function1 callback = this.callback;
                    int defaults = this.defaults;
                    TextKt.TextWithFontFamily(this.text, this.modifier, this.color, this.shape, this.maxLines, this.minLines, (FontFamily) this.font, this.textStyleDefaults, callback, composer2, updatedFlags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
