/*
 * Stores fourteen constructor values and, on invoke, passes them with the composer cast from p1 to
 * NumpadKt.NumberEntryPanel, ignoring p2 and returning A_2.a.
 */
package app.pricing;

import A0.E0_2;
import Im.k_2;
import Im.n_2;
import M0.r_2;
import ao.b_2;
import app.ui5.NumpadKt;
import tm.A_2;

/**
 * Compose lambda that forwards a number-entry render to [NumpadKt.NumberEntryPanel].
 */
public final class ColorLambda implements n_2 {
    public final double Button;
    public final b_2 action;
    public final boolean button;
    public final boolean dialog;
    public final E0_2 enabled;
    public final boolean feedScrollExpansion;
    public final r_2 modifier;
    public final int num;
    public final k_2 onDismissRequest;
    public final int push;
    public final String query;
    public final k_2 retention;
    public final double text;
    public final k_2 onChange;

    /**
     * Field names do not follow the parameters: query holds amount, Button heroVariant, onChange
     * trailed, retention overrideType, push dragProgress, enabled label, text badger, action
     * button, onDismissRequest header, button mods and num the changed flags.
     */
    public ColorLambda(String amount, double heroVariant, k_2 trailed, boolean crown, k_2 overrideType, int dragProgress, E0_2 label, double badger, boolean kerning, b_2 button, k_2 header, r_2 originalSpacing, boolean mods, int $changed) {
        this.query = amount;
        this.Button = heroVariant;
        this.onChange = trailed;
        this.dialog = crown;
        this.retention = overrideType;
        this.push = dragProgress;
        this.enabled = label;
        this.text = badger;
        this.feedScrollExpansion = kerning;
        this.action = button;
        this.onDismissRequest = header;
        this.modifier = originalSpacing;
        this.button = mods;
        this.num = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only num feeds the flags; it is ORed with 1 before going through A0.c_2.C.
        final int changed = A0.c_2.C(this.num | 1);
        // Values go out in the same order the constructor took them, so swapping two fields of the
        // same type here silently hands the panel the wrong value.
        NumpadKt.NumberEntryPanel(this.query, this.Button, this.onChange, this.dialog, this.retention, this.push, this.enabled, this.text, this.feedScrollExpansion, this.action, this.onDismissRequest, this.modifier, this.button, (A0.m) p1, changed);
        return A_2.a;
    }
}
