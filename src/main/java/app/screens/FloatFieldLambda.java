/*
 * Captures every argument of one CollapsingToolbarComponents.CollapsingTitleBar call so the title
 * bar can be drawn again later. Each invoke supplies only the Composer and reuses the captured
 * values.
 */
package app.screens;

import app.coordinator.Composer;

import app.coordinator.ComposerUtils;

import functions.Function2;

import modifiers.Modifier;

import app.statements.ui.CollapsingToolbarComponents;

import base.Unit;

public final class FloatFieldLambda implements Function2 {
    public final int backgroundEnabled;
    public final String action;
    public final String buttonLabel;
    public final Modifier modifier;
    public final String contentDescription;
    public final Integer iconEnabled;
    public final float buttonEnabled;
    /**
     * This is the change mask from the original call. invoke ORs in bit 0 before using it, so for
     * example 0b100 becomes 0b101.
     */
    public final int $$changedHolder;
    /**
     * This value is passed unchanged as CollapsingTitleBar's last argument.
     */
    public final int $$defaultsHolder;

    public FloatFieldLambda(int backgroundEnabled,
                            String action,
                            String buttonLabel,
                            Modifier modifier,
                            String contentDescription,
                            Integer iconEnabled,
                            float buttonEnabled,
                            int $$changedHolder,
                            int $$defaultsHolder) {
        this.backgroundEnabled = backgroundEnabled;
        this.action = action;
        this.buttonLabel = buttonLabel;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.iconEnabled = iconEnabled;
        this.buttonEnabled = buttonEnabled;
        this.$$changedHolder = $$changedHolder;
        this.$$defaultsHolder = $$defaultsHolder;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a Composer. The second is only checked to be a non-null
        // Integer, because getClass throws on null, and its value is never read.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int updatedChanged = ComposerUtils.updateChangedFlags(this.$$changedHolder | 1);
        float f = this.buttonEnabled;
        int i = this.$$defaultsHolder;
        // The captured values go back in their original order. The Composer and the updated mask
        // are inserted just before the defaults mask, and the float buttonEnabled sits in the
        // seventh position.
        CollapsingToolbarComponents.CollapsingTitleBar(backgroundEnabled, action, buttonLabel, modifier, contentDescription, iconEnabled, f, composer, updatedChanged, i);
        return Unit.INSTANCE;
    }
}
