/*
 * Compose restart function that draws one of two text composables from its captured name and
 * modifier: kind 0 calls CardScreens.BodyText, and any other kind calls
 * RewardsOffersKt.LabeledText. Both branches pass the supplied Composer and a changed mask from
 * updateChangedFlags(1), so the output depends only on the captured fields.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui5.RewardsOffersKt;
import screens.CardScreens;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final String name;
    public final Modifier.Companion measure;

    public ActionLambda(String name, Modifier.Companion measure, int i, int kind) {
        this.kind = kind;
        this.name = name;
        this.measure = measure;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The first argument must be a Composer and the second an Integer; otherwise the
                // casts throw ClassCastException, and a null second argument throws
                // NullPointerException when unboxed.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                CardScreens.BodyText(this.name, this.measure, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                RewardsOffersKt.LabeledText(this.name, this.measure, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
