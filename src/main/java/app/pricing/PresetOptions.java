/*
 * Lays out four pill chips: three labelled with formatted amounts from positions 0 to 2 of the
 * amounts list and a fourth labelled from a string resource. Before each chip the values its click
 * handler is built from are checked through the composer, and a new handler is made only when a
 * check reports true or the stored slot holds A0.l.a; otherwise the earlier handler object is
 * reused. The first three handlers are PresetChipClick objects given their list index, the fourth
 * an AmountChipClick built from the selected amount.
 */
package app.pricing;

import java.util.List;
import A0.E0_2;
import A0.c0_2;
import A0.h0_2;
import A0.t_2;
import Im.k_2;
import Im.o_2;
import M0.r_2;
import ao.b_2;
import app.statements.ui.AccountTypeComponents;
import app.text3.CurrencyFormat;
import app.ui5.LottieAnimations;
import h0.w_2;
import tm.A_2;

/**
 * Compose row content that lays out the three preset amount chips plus a
 * fourth chip labelled from a string resource.
 */
public final class PresetOptions implements o_2 {
    /**
     * Fields keep constructor values under unrelated names: scale is the amounts list, timetable
     * the selected amount, equals the baseline, colors the preset order; halfHeight,
     * horizontalScale, bearing and onLongPress go unchanged into every click handler.
     */
    public final boolean bearing;
    public final h0_2 colors;
    public final int equals;
    public final k_2 halfHeight;
    public final E0_2 horizontalScale;
    public final k_2 onLongPress;
    public final b_2 scale;
    public final double timetable;

    public PresetOptions(b_2 amounts, double selectedAmount, int baseline, h0_2 presetOrder, k_2 starOn, E0_2 width, boolean style, k_2 duration) {
        this.scale = amounts;
        this.timetable = selectedAmount;
        this.equals = baseline;
        this.colors = presetOrder;
        this.halfHeight = starOn;
        this.horizontalScale = width;
        this.bearing = style;
        this.onLongPress = duration;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        A0.m composer = (A0.m) p2;
        // When y() also returns true, a p3 whose masked bits give 16, such as 16 or 18, runs only
        // skippable.O() and draws no chip; 0 or 17 lays out all four.
        t_2 skippable;
        // Skip the group when nothing changed and the composer allows skipping.
        if ((((Number) p3).intValue() & 17) == 16 && (skippable = (t_2) composer).y()) {
            skippable.O();
        } else {
            // The list must hold at least three entries, since indexes 0, 1 and 2 are read and a
            // shorter list throws IndexOutOfBoundsException.
            List startFeedGroup = this.scale;
            String formatAmountOption2 = CurrencyFormat.formatAmountOption(((Number) startFeedGroup.get(0)).intValue(), false);
            M0.o_2 modifierCompanion = M0.o_2.b;
            w_2 rowScope = w_2.a;
            r_2 pillChipWidth = rowScope.b(modifierCompanion, 1.0F, true);
            double ratio = this.timetable;
            // A chip is selected when its preset does not exceed the current amount: with presets
            // 10, 25, 50 and amount 30, the first two chips show selected and the third does not.
            boolean selected = ((Number) startFeedGroup.get(0)).intValue() <= ratio;
            t_2 composerImpl = (t_2) composer;

            // Remembered click handler for the preset at index 0.
            composerImpl.U(-920530250);
            // The list itself is among the checked values, so a new amounts list forces new preset
            // handlers even when every other input is the same.
            boolean invalid = composerImpl.f(this.equals) | composerImpl.h(this.colors) | composerImpl.h(this.halfHeight)
                    | composerImpl.h(this.horizontalScale) | composerImpl.i(this.bearing) | composerImpl.h(this.onLongPress)
                    | composerImpl.h(startFeedGroup);
            Object function1 = composerImpl.I();
            c0_2 empty = A0.l.a;
            if (invalid || function1 == empty) {
                // The trailing index tells the handler which list entry it stands for; it must
                // match the get index used for this chip's label.
                function1 = new PresetChipClick(this.scale, this.equals, this.colors, this.halfHeight, this.horizontalScale, this.bearing, this.onLongPress, 0);
                composerImpl.f0(function1);
            }
            k_2 onClick = (k_2) function1;
            composerImpl.q(false);
            LottieAnimations.PillChip(formatAmountOption2, selected, pillChipWidth, onClick, composerImpl, 0);

            String formatAmountOption = CurrencyFormat.formatAmountOption(((Number) startFeedGroup.get(1)).intValue(), false);
            pillChipWidth = rowScope.b(modifierCompanion, 1.0F, true);
            selected = ((Number) startFeedGroup.get(1)).intValue() <= ratio;
            composerImpl.U(-920518858);
            invalid = composerImpl.f(this.equals) | composerImpl.h(this.colors) | composerImpl.h(this.halfHeight)
                    | composerImpl.h(this.horizontalScale) | composerImpl.i(this.bearing) | composerImpl.h(this.onLongPress)
                    | composerImpl.h(startFeedGroup);
            function1 = composerImpl.I();
            if (invalid || function1 == empty) {
                function1 = new PresetChipClick(this.scale, this.equals, this.colors, this.halfHeight, this.horizontalScale, this.bearing, this.onLongPress, 1);
                composerImpl.f0(function1);
            }
            onClick = (k_2) function1;
            composerImpl.q(false);
            LottieAnimations.PillChip(formatAmountOption, selected, pillChipWidth, onClick, composerImpl, 0);

            formatAmountOption = CurrencyFormat.formatAmountOption(((Number) startFeedGroup.get(2)).intValue(), false);
            pillChipWidth = rowScope.b(modifierCompanion, 1.0F, true);
            selected = ((Number) startFeedGroup.get(2)).intValue() <= ratio;
            composerImpl.U(-920507466);
            invalid = composerImpl.f(this.equals) | composerImpl.h(this.colors) | composerImpl.h(this.halfHeight)
                    | composerImpl.h(this.horizontalScale) | composerImpl.i(this.bearing) | composerImpl.h(this.onLongPress);
            // Same set of checks as the first two chips, only split over two statements.
            invalid = composerImpl.h(startFeedGroup) | invalid;
            function1 = composerImpl.I();
            if (invalid || function1 == empty) {
                function1 = new PresetChipClick(this.scale, this.equals, this.colors, this.halfHeight, this.horizontalScale, this.bearing, this.onLongPress, 2);
                composerImpl.f0(function1);
            }
            onClick = (k_2) function1;
            composerImpl.q(false);
            LottieAnimations.PillChip(formatAmountOption, selected, pillChipWidth, onClick, composerImpl, 0);

            // The fourth chip's handler does not depend on the list, so the list is left out of
            // its checks.
            String stringResource2 = AccountTypeComponents.getStringResource(composerImpl, 2131952766);
            pillChipWidth = rowScope.b(modifierCompanion, 1.0F, true);
            // Remembered click handler for the fourth chip, keyed on the current amount.
            composerImpl.U(-920497648);
            // The amount is checked here because AmountChipClick captures timetable directly,
            // unlike the preset handlers.
            boolean ratioChanged = composerImpl.d(ratio);
            invalid = composerImpl.f(this.equals) | ratioChanged | composerImpl.h(this.colors) | composerImpl.h(this.halfHeight)
                    | composerImpl.h(this.horizontalScale) | composerImpl.i(this.bearing) | composerImpl.h(this.onLongPress);
            function1 = composerImpl.I();
            if (invalid || function1 == empty) {
                function1 = new AmountChipClick(this.timetable, this.equals, this.colors, this.halfHeight, this.horizontalScale, this.bearing, this.onLongPress);
                composerImpl.f0(function1);
            }
            onClick = (k_2) function1;
            composerImpl.q(false);
            // The fourth chip is always passed true for selected, whatever the current amount.
            LottieAnimations.PillChip(stringResource2, true, pillChipWidth, onClick, composerImpl, 48);
        }
        return A_2.a;
    }
}
