/*
 * Compose callback that forwards three stored Function0 callbacks to one of three dialog or screen
 * composables, chosen by the id fixed at construction. Each call casts its first argument to A0.m,
 * passes it on with the value from A0.c_2.C(1), and returns Unit.
 */
package app.deposit;

import app.statements.ui.ActionDialogs;
import app.statements.ui.WalletScreens;
import app.ui5.PersonaScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DepositDispatchLambda implements Function2 {
    public final int id;
    public final Function0 value;
    public final Function0 viewModel;
    public final Function0 description;

    /**
     * The last int becomes id, and the callbacks keep their order: function0 becomes value,
     * function02 viewModel and function03 description.
     */
    public DepositDispatchLambda(Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.id = i2;
        this.value = function0;
        this.viewModel = function02;
        this.description = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        A0.m composer = (A0.m) obj;
        // Id 0 goes to ContinueCloseDialog and 1 to ActionDialog; every other id, such as 2 or -1,
        // goes to WalletScreens.show.
        switch (id) {
            case 0:
                int b7 = A0.c_2.C(1);
                PersonaScreens.ContinueCloseDialog(this.value, this.viewModel, this.description, composer, b7);
                return Unit.INSTANCE;
            case 1:
                int b8 = A0.c_2.C(1);
                ActionDialogs.ActionDialog(this.value, this.viewModel, this.description, composer, b8);
                return Unit.INSTANCE;
            default:
                int b9 = A0.c_2.C(1);
                WalletScreens.show(this.value, this.viewModel, this.description, composer, b9);
                return Unit.INSTANCE;
        }
    }
}
