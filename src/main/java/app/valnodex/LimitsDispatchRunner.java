/*
 * Composable body that renders one pair of strings with a rendering function chosen by variant.
 * The constructor fixes the variant and both texts; each call to invoke casts its first argument
 * to Composer, checks that the second is an Integer, derives changed flags, passes firstText,
 * secondText, the Composer and those flags to the chosen function, then returns Unit.
 */
package app.valnodex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.fenroria.ReplacementCardScreensKt;
import app.statements.ui.AccountScreens;
import app.statements.ui.StatementRows;
import app.ui5.AtmFeeScreens;
import com.alleria.transactiondetails.impl.details.TransactionDetailsComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LimitsDispatchRunner implements Function2 {
    public final int variant;
    public final String firstText;
    public final String secondText;

    // The first argument is not used.
    public LimitsDispatchRunner(int i, int i2, String str, String str2) {
        // The variant is the second int, so new LimitsDispatchRunner(9, 3, a, b) renders
        // TitledText(a, b).
        this.variant = i2;
        this.firstText = str;
        this.secondText = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        String str = this.firstText;
        String str2 = this.secondText;
        Composer composer = (Composer) obj;
        // 0 picks renderKeyValueRow, 1 picks Header, 2 picks showInfoSection, 3 picks TitledText
        // and 4 picks TwoColumnText; any other value falls to StatementRows.render. In every
        // branch a null or non-Integer obj2 throws before anything renders.
        switch (i) {
            case 0:
                ((Integer) obj2).getClass();
                // The flags come from the constant 1, not from obj2, so every call sends the same
                // value.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
                AtmFeeScreens.renderKeyValueRow(str, str2, composer, i2);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(1);
                AccountScreens.Header(str, str2, composer, i3);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                int i4 = RecomposeScopeImplKt.updateChangedFlags(1);
                ReplacementCardScreensKt.showInfoSection(str, str2, composer, i4);
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).getClass();
                int i5 = RecomposeScopeImplKt.updateChangedFlags(1);
                TransactionDetailsComponents.TitledText(str, str2, composer, i5);
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).getClass();
                int i6 = RecomposeScopeImplKt.updateChangedFlags(1);
                TransactionDetailsComponents.TwoColumnText(str, str2, composer, i6);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                int i7 = RecomposeScopeImplKt.updateChangedFlags(1);
                StatementRows.render(str, str2, composer, i7);
                return Unit.INSTANCE;
        }
    }
}
