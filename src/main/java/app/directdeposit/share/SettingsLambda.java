/*
 * Stores the arguments of one of two composable calls and replays them when Compose invokes it
 * with a Composer and an Integer. Each constructor sets kind itself. The String-and-Function1
 * overload sets 0 and reaches DateFieldHandler.a; the two-Function0 overload sets 1 and reaches
 * EwaMainScreenKt.ShowLimitDialog.
 */
package app.directdeposit.share;

import A0.c_2;

import androidx.compose.runtime.Composer;

import app.ui5.DateFieldHandler;

import com.alleria.ewa.core.impl.main.EwaMainScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsLambda implements Function2 {
    public final int kind;
    public final int $$changed;
    public final boolean appViewModel;
    /**
     * Holds a String for kind 0 and a Function0 for kind 1; invoke casts it to match.
     */
    public final Object local;
    /**
     * Holds a Function1 for kind 0 and a Function0 for kind 1.
     */
    public final Function onViewClick;

    public SettingsLambda(String local, int changed, boolean appViewModel, Function1 onViewClick, int defaults) {
        this.kind = 0;
        this.local = local;
        this.$$changed = changed;
        this.appViewModel = appViewModel;
        this.onViewClick = onViewClick;
    }

    public SettingsLambda(boolean appViewModel, int changed, Function0 local, Function0 onViewClick, int defaults) {
        this.kind = 1;
        this.appViewModel = appViewModel;
        this.$$changed = changed;
        this.local = local;
        this.onViewClick = onViewClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = c_2.C(1);
                String str = (String) this.local;
                boolean z = this.appViewModel;
                Function1 function1 = (Function1) this.onViewClick;
                // The stored $$changed fills the slot where ListItemsLambda passes each pair's int
                // value, and appViewModel fills the selected-flag slot. The flags argument comes
                // from c_2.C(1) instead.
                DateFieldHandler.a(str, this.$$changed, z, function1, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = c_2.C(1);
                Function0 function0 = (Function0) this.local;
                Function0 function02 = (Function0) this.onViewClick;
                EwaMainScreenKt.ShowLimitDialog(this.appViewModel, this.$$changed, function0, function02, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
