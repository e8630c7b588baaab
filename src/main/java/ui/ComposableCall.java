/*
 * Captures the arguments of one TextKt.TextWithLayout call so it can be run again later as a
 * two-argument function of a composer and an int. Each invoke forwards the stored fields
 * unchanged, except that the changed value gets bit 1 set and passes through
 * ComposerUtils.updateChangedFlags first.
 */
package ui;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.ui5.TextKt;

import brush.TextStyleDefaults;

import functions.Function1;
import functions.Function2;

import modifier.Modifier;

import common.Unit;

public final class ComposableCall implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final int maxLines;
    public final int minLines;
    public final TextStyleDefaults textStyleDefaults;
    public final Function1 callback;
    public final int changed;

    public ComposableCall(String text, Modifier modifier, long color, int maxLines, int minLines, TextStyleDefaults textStyleDefaults, Function1 callback, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.textStyleDefaults = textStyleDefaults;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        // The first argument must be a Composer and the second an Integer; either cast throws
        // ClassCastException otherwise, and the integer's value does not affect the call.
        Composer composer2 = (Composer) composer;
        ((Integer) obj).intValue();
        int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        TextStyleDefaults textStyleDefaults = this.textStyleDefaults;
        Function1 callback = this.callback;
        TextKt.TextWithLayout(this.text, this.modifier, this.color, this.maxLines, this.minLines, textStyleDefaults, callback, composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
