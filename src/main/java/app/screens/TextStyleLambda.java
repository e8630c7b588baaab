/*
 * Captures the arguments of one StyledTextComponents.StyledText call, including a defaults mask,
 * so the text can be drawn again with only a new Composer. invoke restores the captured values in
 * their original order.
 */
package app.screens;

import app.coordinator.Composer;

import app.coordinator.ComposerUtils;

import fonts.FontWeight;

import functions.Function2;

import modifiers.Modifier;

import app.statements.ui.StyledTextComponents;

import base.Unit;

import textstyles.TextStyle2;

public final class TextStyleLambda implements Function2 {
    public final String text;
    public final long letterSpacing;
    public final Modifier textStyle;
    public final int minLines;
    public final int maxLines;
    public final TextStyle2 fontWeight;
    public final FontWeight fontFamily;
    public final int $$changedHolder;
    /**
     * This mask is passed to StyledText as its final argument without change, while the changed
     * mask is rebuilt on each invoke.
     */
    public final int $$defaultsHolder;

    public TextStyleLambda(String text, long letterSpacing, Modifier textStyle, int minLines, int maxLines, TextStyle2 fontWeight, FontWeight fontFamily, int $$changedHolder, int $$defaultsHolder) {
        this.text = text;
        this.letterSpacing = letterSpacing;
        this.textStyle = textStyle;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.$$changedHolder = $$changedHolder;
        this.$$defaultsHolder = $$defaultsHolder;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The Composer cast must succeed. The second argument is only checked to be a non-null
        // Integer, and its value is not used.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Setting bit 0 before the update means a captured mask of 0 reaches updateChangedFlags as
        // 1.
        int updatedChanged = ComposerUtils.updateChangedFlags(this.$$changedHolder | 1);
        FontWeight fontFamily = this.fontFamily;
        int i = this.$$defaultsHolder;
        // The Modifier stored in textStyle goes third, and the TextStyle2 stored in fontWeight
        // goes sixth. The positions, not the field names, decide what StyledText receives.
        StyledTextComponents.StyledText(text, letterSpacing, this.textStyle, minLines, maxLines, fontWeight, fontFamily, composer, updatedChanged, i);
        return Unit.INSTANCE;
    }
}
