/*
 * Composable content that forwards a captured item list, count, modifier, three long amounts and a
 * click callback to AddressDetailsComposables.AddressDetails, together with the composer passed to
 * invoke.
 */
package app.account.selmezo;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.statements.ui.AddressDetailsComposables;
import ao.SizedList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.Modifier;

public final class AddressDetailsContent implements Function2 {
    public final SizedList items;
    public final int count;
    public final Modifier modifier;
    public final long primaryAmount;
    public final long secondaryAmount;
    public final long totalAmount;
    /**
     * Passed through to AddressDetails as is; this class never calls it.
     */
    public final Function1 onClick;

    public AddressDetailsContent(
        SizedList items,
        int count,
        Modifier modifier,
        long primaryAmount,
        long secondaryAmount,
        long totalAmount,
        Function1 onClick,
        int changedFlags
    ) {
        // References are stored as given; no copy of items is made here.
        this.items = items;
        this.count = count;
        this.modifier = modifier;
        this.primaryAmount = primaryAmount;
        this.secondaryAmount = secondaryAmount;
        this.totalAmount = totalAmount;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        // Flags always come from adjusting the fixed value 385; the second argument to invoke is
        // not consulted.
        int changedFlags = ComposerUtils.updateChangedFlags(385);
        AddressDetailsComposables.AddressDetails(
            this.items,
            this.count,
            this.modifier,
            this.primaryAmount,
            this.secondaryAmount,
            this.totalAmount,
            this.onClick,
            composer,
            changedFlags
        );
        return Unit.INSTANCE;
    }
}
