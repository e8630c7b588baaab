/*
 * Bundles the arguments of four text composables into one Function2 whose invoke picks a target by
 * kind: 0 calls TextKt.TextWithOverflow, 1 TextKt.TextWithMaxLines, 2 TextKt.TextWithShape, and
 * any other value LinkifiedTextComponents.LinkifiedText. The first constructor always sets kind 3
 * and fills the shared fields with a TextStyle and a link callback. The second takes kind from its
 * caller and stores a Shape and a TextStyleDefaults in those fields instead. Every branch sets bit
 * 1 of changed, passes it through ComposerUtils.updateChangedFlags and forwards defaults
 * unchanged.
 */
package ui;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.statements.ui.LinkifiedTextComponents;
import app.ui5.TextKt;

import brush.Shape;
import brush.TextStyleDefaults;

import functions.Function1;
import functions.Function2;

import modifier.Modifier;

import common.Unit;

import textstyle.TextStyle;

public final class ComposableInvoker implements Function2 {
    /**
     * Kinds 0 to 2 expect the field types the second constructor stores; other values expect those
     * of the first.
     */
    public final int kind;
    public final String text;
    public final Function1 callback;
    public final Modifier modifier;
    /**
     * A TextStyle when built by the first constructor, a Shape when built by the second.
     */
    public final Object shapeOrStyle;
    public final long color;
    public final int maxLines;
    public final int minLines;
    /**
     * The link callback from the first constructor, or a TextStyleDefaults from the second.
     */
    public final Object defaultsOrCallback;
    public final int changed;
    public final int defaults;

    /**
     * Sets kind 3, which invoke handles in its default branch.
     */
    public ComposableInvoker(String text, Function1 callback, Modifier modifier, TextStyle style, long color, int maxLines, int minLines, Function1 linkCallback, int changed, int defaults) {
        this.kind = 3;
        this.text = text;
        this.callback = callback;
        this.modifier = modifier;
        this.shapeOrStyle = style;
        this.color = color;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.defaultsOrCallback = linkCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * kind should be 0, 1 or 2, because a larger value reaches the default branch, which casts the
     * stored Shape to TextStyle and the TextStyleDefaults to Function1.
     */
    public ComposableInvoker(String text, Modifier modifier, long color, Shape shape, int maxLines, int minLines, TextStyleDefaults textStyleDefaults, Function1 callback, int changed, int defaults, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.shapeOrStyle = shape;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.defaultsOrCallback = textStyleDefaults;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // For a changed of 0 this passes 1; the same computation repeats in every
                    // branch.
                    int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    Function1 callback = this.callback;
                    int defaults = this.defaults;
                    TextKt.TextWithOverflow(text, this.modifier, color, (Shape) shapeOrStyle, maxLines, minLines, (TextStyleDefaults) this.defaultsOrCallback, callback, composer, updatedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    Function1 callback = this.callback;
                    int defaults = this.defaults;
                    TextKt.TextWithMaxLines(text, this.modifier, color, (Shape) shapeOrStyle, maxLines, minLines, (TextStyleDefaults) this.defaultsOrCallback, callback, composer, updatedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    Function1 callback = this.callback;
                    int defaults = this.defaults;
                    TextKt.TextWithShape(text, this.modifier, color, (Shape) shapeOrStyle, maxLines, minLines, (TextStyleDefaults) this.defaultsOrCallback, callback, composer, updatedFlags, defaults);
                    return Unit.INSTANCE;
                }
            // Handles kind 3 and any other value; callback and the link callback reach
            // LinkifiedText as two separate Function1 arguments.
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    Function1 linkCallback = (Function1) this.defaultsOrCallback;
                    int defaults = this.defaults;
                    LinkifiedTextComponents.LinkifiedText(text, this.callback, this.modifier, (TextStyle) shapeOrStyle, color, maxLines, minLines, linkCallback, composer, updatedFlags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
