/*
 * Captures the arguments of one EmailEntryContent.StyledLabel call so the label can be drawn again
 * later with the same inputs. Each invoke supplies only the Composer. Unlike the title-bar lambda,
 * this call takes no defaults mask.
 */
package app.screens;

import app.coordinator.Composer;

import app.coordinator.ComposerUtils;

import functions.Function2;

import modifiers.Modifier;

import app.statements.ui.EmailEntryContent;

import base.Unit;

import textstyles.TextStyle2;

public final class TextFieldLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final int textMaxLines;
    public final int textMinLines;
    public final TextStyle2 value;
    public final int placeholder;
    public final long imeActionLabel;
    public final long imeAction;
    public final float onDismissRequest;
    /**
     * This is the change mask from the original call. Before use, bit 0 is set, so for example 6
     * becomes 7.
     */
    public final int $$changedHolder;

    public TextFieldLambda(String title,
                           Modifier modifier,
                           int textMaxLines,
                           int textMinLines,
                           TextStyle2 value,
                           int placeholder,
                           long imeActionLabel,
                           long imeAction,
                           float onDismissRequest,
                           int $$changedHolder) {
        this.title = title;
        this.modifier = modifier;
        this.textMaxLines = textMaxLines;
        this.textMinLines = textMinLines;
        this.value = value;
        this.placeholder = placeholder;
        this.imeActionLabel = imeActionLabel;
        this.imeAction = imeAction;
        this.onDismissRequest = onDismissRequest;
        this.$$changedHolder = $$changedHolder;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The Composer cast must succeed. The second argument only has to be a non-null Integer,
        // because getClass throws on null, and its value is ignored.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The mask goes through ComposerUtils.updateChangedFlags after bit 0 is forced on, and
        // StyledLabel receives the updated value as its last argument.
        int updatedChanged = ComposerUtils.updateChangedFlags(this.$$changedHolder | 1);
        long j = this.imeAction;
        float f = this.onDismissRequest;
        // Positional order has to match StyledLabel. The two longs pass imeActionLabel before
        // imeAction, and the float onDismissRequest comes just before the Composer, so swapping
        // the two longs would silently change behaviour.
        EmailEntryContent.StyledLabel(title, modifier, this.textMaxLines, textMinLines, value, placeholder, imeActionLabel, j, f, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
