/*
 * Composable content that, each time it is invoked, calls AddressDetailsComposables.AddressAmount
 * with the captured amount and modifier and the given composer; the second argument is ignored.
 */
package app.account.selmezo;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.statements.ui.AddressDetailsComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.Modifier;

public final class AddressAmountContent implements Function2 {
    public final long amount;
    public final Modifier modifier;

    public AddressAmountContent(
        long amount,
        Modifier modifier,
        int changedFlags
    ) {
        // The amount is kept as a primitive long and passed on unchanged.
        this.amount = amount;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        int changedFlags = ComposerUtils.updateChangedFlags(1);
        AddressDetailsComposables.AddressAmount(
            this.amount,
            this.modifier,
            composer,
            changedFlags
        );
        return Unit.INSTANCE;
    }
}
