/*
 * Holds the arguments of a TextKt.Text call and replays them when invoked with a composer and an
 * Integer. The stored changed value is OR-ed with 1 and passed through
 * ComposerUtils.updateChangedFlags, while defaults is forwarded as is.
 */
package ui;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.ui5.TextKt;

import brush.Shape;

import functions.Function2;

import modifier.Modifier;

import common.Unit;

public final class ComposableCall2 implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final int maxLines;
    public final Shape shape;
    public final int changed;
    public final int defaults;

    public ComposableCall2(String text, Modifier modifier, long color, int maxLines, Shape shape, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.maxLines = maxLines;
        this.shape = shape;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).intValue();
        // For example, a stored changed of 4 becomes 5 before updateChangedFlags, and a value that
        // already has bit 1 set is left as it is by the OR.
        int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        Shape shape = this.shape;
        int defaults = this.defaults;
        TextKt.Text(this.text, this.modifier, this.color, this.maxLines, shape, composer2, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
