/*
 * Packs three different text composables into one Function2, and kind, fixed by the constructor
 * used, picks which one invoke calls: 0 calls TextKt.TextWithDefaultModifier, 1 calls
 * SwitchRow.AnimatedTextRow and 2 calls AmountDisplay.StyledText. The fields are shared across
 * kinds, so what each one holds depends on kind, and invoke casts each field back to the type its
 * constructor stored.
 */
package ui;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.statements.ui.SwitchRow;
import app.ui5.AmountDisplay;

import brush.TextStyleDefaults;

import functions.Function1;
import functions.Function2;

import modifier.Modifier;
import modifier.ModifierCompanion;

import common.Unit;

import textstyle.AnnotatedText;
import textstyle.TextStyle;

import app.ui5.TextKt;

public final class ComposableCall3 implements Function2 {
    /**
     * Fixed by the constructor as 0, 1 or 2; it decides how the shared fields below are read.
     */
    public final int kind;
    public final CharSequence text;
    /**
     * A ModifierCompanion for kind 0, a Modifier for kind 1 and a TextStyle for kind 2.
     */
    public final Object modifierOrStyle;
    public final long color;
    /**
     * Holds count for kinds 0 and 2, but for kind 1 it holds the changed value that invoke feeds
     * to updateChangedFlags.
     */
    public final int count;
    /**
     * Holds flags for kind 0, defaults for kind 1 and the changed value for kind 2.
     */
    public final int flags;
    /**
     * A TextStyleDefaults for kind 0, a TextStyle for kind 1 and a Modifier for kind 2.
     */
    public final Object styleOrModifier;
    public final Function1 callback;

    /**
     * Kind 0, built from a ModifierCompanion and a TextStyleDefaults; for this kind invoke passes
     * the constant 1 to updateChangedFlags.
     */
    public ComposableCall3(String text, ModifierCompanion modifierCompanion, long color, int count, int flags, TextStyleDefaults textStyleDefaults, Function1 callback, int changed) {
        this.kind = 0;
        this.text = text;
        this.modifierOrStyle = modifierCompanion;
        this.color = color;
        this.count = count;
        this.flags = flags;
        this.styleOrModifier = textStyleDefaults;
        this.callback = callback;
    }

    /**
     * Kind 1; changed is stored in count and defaults in flags, so invoke reads them from those
     * fields.
     */
    public ComposableCall3(String text, Modifier modifier, TextStyle textStyle, long color, Function1 callback, int changed, int defaults) {
        this.kind = 1;
        this.text = text;
        this.modifierOrStyle = modifier;
        this.styleOrModifier = textStyle;
        this.color = color;
        this.callback = callback;
        this.count = changed;
        this.flags = defaults;
    }

    /**
     * Kind 2; changed is stored in flags, while count keeps the count argument.
     */
    public ComposableCall3(AnnotatedText annotatedText, TextStyle textStyle, int count, long color, Modifier modifier, Function1 callback, int changed) {
        this.kind = 2;
        this.text = annotatedText;
        this.modifierOrStyle = textStyle;
        this.count = count;
        this.color = color;
        this.styleOrModifier = modifier;
        this.callback = callback;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer2 = (Composer) composer;
                    ((Integer) obj).intValue();
                    int updatedFlags = ComposerUtils.updateChangedFlags(1);
                    String text = (String) this.text;
                    TextStyleDefaults textStyleDefaults = (TextStyleDefaults) this.styleOrModifier;
                    Function1 callback = this.callback;
                    TextKt.TextWithDefaultModifier(text, (ModifierCompanion) this.modifierOrStyle, this.color, this.count, this.flags, textStyleDefaults, callback, composer2, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer2 = (Composer) composer;
                    ((Integer) obj).intValue();
                    int updatedFlags = ComposerUtils.updateChangedFlags(this.count | 1);
                    Function1 callback = this.callback;
                    int defaults = this.flags;
                    SwitchRow.AnimatedTextRow((String) this.text, (Modifier) this.modifierOrStyle, (TextStyle) this.styleOrModifier, this.color, callback, composer2, updatedFlags, defaults);
                    return Unit.INSTANCE;
                }
            // Reached only by kind 2, since no constructor sets any other value.
            default:
                {
                    Composer composer2 = (Composer) composer;
                    ((Integer) obj).intValue();
                    int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                    AnnotatedText annotatedText = (AnnotatedText) this.text;
                    Modifier modifier = (Modifier) this.styleOrModifier;
                    Function1 callback = this.callback;
                    AmountDisplay.StyledText(annotatedText, (TextStyle) this.modifierOrStyle, this.count, this.color, modifier, callback, composer2, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
