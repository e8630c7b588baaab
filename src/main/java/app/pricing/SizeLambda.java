/*
 * Stores seven constructor values and, on invoke, replays them into AmountInputs.amountRow with
 * the composer cast from p1, ignoring p2 and returning A_2.a.
 */
package app.pricing;

import a0.c_2;
import app.parcel2.LabelProvider;
import Im.n_2;
import M0.r_2;
import tm.A_2;

/**
 * Compose lambda that forwards a row render to [AmountInputs.amountRow].
 */
public final class SizeLambda implements n_2 {
    public final LabelProvider alarm;
    public final int check;
    public final c_2 changeColumns;
    public final boolean d2;
    public final double filter;
    public final r_2 treeWidth;
    public final int updatePosts;

    public SizeLambda(double leaning, LabelProvider colorMap, c_2 sizes, int selectedInt, boolean enabled, r_2 modifier, int $changed) {
        this.filter = leaning;
        this.alarm = colorMap;
        this.changeColumns = sizes;
        this.updatePosts = selectedInt;
        this.d2 = enabled;
        this.treeWidth = modifier;
        this.check = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // check holds the changed flags and is ORed with 1 before going through A0.c_2.C.
        final int changed = A0.c_2.C(this.check | 1);
        // Field names do not follow the parameters: filter is leaning, alarm colorMap,
        // changeColumns sizes, updatePosts selectedInt, d2 enabled and treeWidth the modifier.
        AmountInputs.amountRow(this.filter, this.alarm, this.changeColumns, this.updatePosts, this.d2, this.treeWidth, (A0.m) p1, changed);
        return A_2.a;
    }
}
