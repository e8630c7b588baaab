/*
 * Composable body that renders a text and a number with one of three row functions chosen by
 * variant, passing the number, changed flags from the constant 1, the Composer and the text, in
 * that order.
 */
package app.valnodex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.rewards.ui.RewardsUi;
import app.ui5.AtmFeeRows;
import app.ui5.AtmFeeScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LimitsWrapperRunner implements Function2 {
    public final int variant;
    public final String text;
    public final int number;

    /**
     * The three-argument form always uses variant 0; its last int is ignored, as is the third int
     * in the four-argument form.
     */
    public LimitsWrapperRunner(String str, int i, int i2) {
        this.variant = 0;
        this.text = str;
        this.number = i;
    }

    public LimitsWrapperRunner(String str, int i, int i2, int i3) {
        this.variant = i3;
        this.number = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        String str = this.text;
        int i2 = this.number;
        Composer composer = (Composer) obj;
        // 0 calls AtmFeeScreens.renderLabelValueRow, 1 calls RewardsUi.OperatingHoursRow and any
        // other value calls AtmFeeRows.render; for example, new LimitsWrapperRunner("x", 5, 0, 1)
        // renders OperatingHoursRow(5, flags, composer, "x").
        switch (i) {
            case 0:
                ((Integer) obj2).getClass();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(1);
                AtmFeeScreens.renderLabelValueRow(i2, i3, composer, str);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                int i4 = RecomposeScopeImplKt.updateChangedFlags(1);
                RewardsUi.OperatingHoursRow(i2, i4, composer, str);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                int i5 = RecomposeScopeImplKt.updateChangedFlags(1);
                AtmFeeRows.render(i2, i5, composer, str);
                return Unit.INSTANCE;
        }
    }
}
