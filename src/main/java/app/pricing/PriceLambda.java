/*
 * Stores twelve constructor values and, on invoke, replays them into AmountInputs.amountInput with
 * the composer cast from p1, ignoring p2 and returning A_2.a.
 */
package app.pricing;

import Im.k_2;
import Im.n_2;
import M0.r_2;
import ao.b_2;
import app.parcel2.LabelProvider;
import h0.w_2;
import tm.A_2;

/**
 * Compose lambda that forwards an amount-input render to [AmountInputs.amountInput].
 */
public final class PriceLambda implements n_2 {
    public final k_2 baseline;
    public final k_2 onValueChange;
    public final w_2 original;
    public final r_2 overview;
    public final int width;
    public final String height;
    public final double end;
    public final double timetable;
    public final LabelProvider alignment;
    public final boolean filter;
    public final b_2 manage;
    public final int pulsateScale;

    /**
     * Field names do not follow the parameters: height holds heroVariant, end leaning,
     * onValueChange override2, timetable colorRgb, alignment the validator, filter style, manage
     * items, baseline key and overview value.
     */
    public PriceLambda(w_2 scope, String heroVariant, double leaning, k_2 override2, double colorRgb, LabelProvider validator, boolean style, b_2 items, k_2 key, r_2 value, int kerning, int $changed) {
        this.original = scope;
        this.height = heroVariant;
        this.end = leaning;
        this.onValueChange = override2;
        this.timetable = colorRgb;
        this.alignment = validator;
        this.filter = style;
        this.manage = items;
        this.baseline = key;
        this.overview = value;
        this.pulsateScale = kerning;
        this.width = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The flags given to A0.c_2.C come from pulsateScale, set from kerning and ORed with 1,
        // while width, set from $changed, goes unchanged as the last argument.
        final int changed = A0.c_2.C(this.pulsateScale | 1);
        AmountInputs.amountInput(this.original, this.height, this.end, this.onValueChange, this.timetable, this.alignment, this.filter, this.manage, this.baseline, this.overview, (A0.m) p1, changed, this.width);
        return A_2.a;
    }
}
