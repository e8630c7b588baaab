/*
 * Stores every argument for AtmTextKt.LabeledButton and replays that call whenever the lambda is
 * invoked. The button can then be recomposed with the same width, colours, shape, content, flags,
 * icons and text.
 */
package app.comparisontable;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import core.Unit;

import functions.Function2;

import helpers.AtmTextKt;

import lambdas.ComposableLambda;

import ui.ModifierCompanion;

public final class ButtonLambda implements Function2 {
    public final float width;
    public final long color1;
    public final long color2;
    public final ModifierCompanion shape;
    public final ComposableLambda content;
    public final int flags;
    public final IconSpec startIcon;
    public final IconSpec endIcon;
    public final String text;

    /**
     * The stored fields go to LabeledButton in the same order as this constructor's parameters.
     */
    public ButtonLambda(float width, long color1, long color2, ModifierCompanion modifierCompanion, ComposableLambda pointerEventListeners, int flags, IconSpec startIcon, IconSpec endIcon, String text, int unused) {
        this.width = width;
        this.color1 = color1;
        this.color2 = color2;
        this.shape = modifierCompanion;
        this.content = pointerEventListeners;
        this.flags = flags;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed mask is always derived from the constant 24577 and never from the changed
        // argument of invoke, so each call passes the same flags.
        int changedFlags2 = ComposerUtils.updateChangedFlags(24577);
        IconSpec endIcon = this.endIcon;
        String text = this.text;
        AtmTextKt.LabeledButton(width, color1, color2, shape, content, flags, startIcon, endIcon, text, (Composer) composer, changedFlags2);
        return Unit.INSTANCE;
    }
}
