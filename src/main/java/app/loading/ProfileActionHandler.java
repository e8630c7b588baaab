package app.loading;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import views.LabeledSwitchKt;
import app.ui5.CitySearchScreen;

/**
 * One class serves two composables. Kind 0 shows CityResults with a list, and kind 1 shows
 * LabeledSwitch with a label string.
 */
public final class ProfileActionHandler implements Function2 {
    public final int kind;
    public final boolean primaryFlag;
    /**
     * Holds either an ao.b_2 or a String depending on kind, so the casts in invoke depend on which
     * constructor built the object.
     */
    public final Object content;
    public final boolean secondaryFlag;
    public final Function1 onEvent;

    /**
     * The trailing int argument is ignored here, and kind is always 1.
     */
    public ProfileActionHandler(boolean z, String str, boolean z2, Function1 function1, int i) {
        this.kind = 1;
        this.primaryFlag = z;
        this.content = str;
        this.secondaryFlag = z2;
        this.onEvent = function1;
    }

    /**
     * The trailing int argument is ignored here as well, and kind is always 0.
     */
    public ProfileActionHandler(boolean z, boolean z2, ao.b_2 list, Function1 function1, int i) {
        this.kind = 0;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.content = list;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                Composer composer = (Composer) obj;
                // Both branches pass the flags as C(1) rather than as captured changed flags.
                int flags = A0.c_2.C(1);
                ao.b_2 list = (ao.b_2) this.content;
                Function1 function1 = this.onEvent;
                CitySearchScreen.CityResults(this.primaryFlag, this.secondaryFlag, list, function1, composer, flags);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj;
                int flags2 = A0.c_2.C(1);
                boolean z = this.secondaryFlag;
                Function1 function12 = this.onEvent;
                LabeledSwitchKt.LabeledSwitch(this.primaryFlag, (String) this.content, z, function12, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
