package app.loading;

import androidx.compose.runtime.Composer;
import fields.ComposeDensity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import rows.LabelRowKt;
import app.ui5.CitySearchScreen;
import app.ui5.NumpadKt;
import app.ui5.RewardViewsKt;

/**
 * Chooses one text-plus-callback composable by kind. Kinds 0 to 3 select a specific row or field,
 * and any other kind selects DigitKey.
 */
public final class ProfileFieldAction implements Function2 {
    public final int kind;
    public final String text;
    public final Function1 callback;

    /**
     * The third constructor argument is not stored, and only the fourth one selects the kind.
     */
    public ProfileFieldAction(String str, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Function1 function1 = this.callback;
        String str = this.text;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                int flags = A0.c_2.C(1);
                CitySearchScreen.CitySearchBar(str, function1, composer, flags);
                return Unit.INSTANCE;
            case 1:
                int flags2 = A0.c_2.C(1);
                ComposeDensity.TextEntry(str, function1, composer, flags2);
                return Unit.INSTANCE;
            case 2:
                int flags3 = A0.c_2.C(1);
                LabelRowKt.LabelRow(str, function1, composer, flags3);
                return Unit.INSTANCE;
            case 3:
                int flags4 = A0.c_2.C(1);
                RewardViewsKt.RewardLinkRow(str, function1, composer, flags4);
                return Unit.INSTANCE;
            default:
                // Only DigitKey gets flags built from 55 instead of 1.
                int flags5 = A0.c_2.C(55);
                NumpadKt.DigitKey(str, function1, composer, flags5);
                return Unit.INSTANCE;
        }
    }
}
