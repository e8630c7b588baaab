/*
 * Compose callback that hands one stored Function0 to one of six button or list item composables,
 * chosen by the id fixed at construction. Each call casts its first argument to A0.m, passes it
 * along with the value of A0.c_2.C(1), and returns Unit.
 */
package app.elbebex.ui;

import app.statements.ui.AccountClosedScreen;
import app.statements.ui.ComposeUtils;
import app.ui5.BankConnectionComposables;
import app.ui5.DialogComposablesKt;
import app.ui5.ListItemMapper;
import com.alleria.account.velvinex.impl.controls.NotificationControlComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NotificationControlLambda implements Function2 {
    public final int id;
    public final Function0 action;

    /**
     * The second int becomes id, and the callback is stored as action for every variant.
     */
    public NotificationControlLambda(int i, int i2, Function0 function0) {
        this.id = i2;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        A0.m composer = (A0.m) obj;
        // Ids 0 to 4 map, in order, to ActionButton, RetryButton, AccountClosedButton,
        // ContinueButton and ListItem. Any other id, for example 5 or 9, falls through to
        // DialogCloseButton.
        switch (i) {
            case 0:
                int updateChangedFlags = A0.c_2.C(1);
                BankConnectionComposables.ActionButton(this.action, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = A0.c_2.C(1);
                NotificationControlComposables.RetryButton(this.action, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = A0.c_2.C(1);
                AccountClosedScreen.AccountClosedButton(this.action, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = A0.c_2.C(1);
                ComposeUtils.ContinueButton(this.action, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = A0.c_2.C(1);
                ListItemMapper.ListItem(this.action, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags6 = A0.c_2.C(1);
                DialogComposablesKt.DialogCloseButton(this.action, composer, updateChangedFlags6);
                return Unit.INSTANCE;
        }
    }
}
