/*
 * Composable body, shared as one stateless instance, that draws AtmUiKt.ShowAnimatedVisibility
 * unless the composer lets it skip the group.
 */
package app.account.addressentry;

import app.coordinator.Composer;
import app.coordinator.ComposerImpl;
import app.statements.ui.AtmUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressEntryLambda implements Function2 {
    public static final AddressEntryLambda instance = new AddressEntryLambda();

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        int flags = ((Number)value2).intValue();
        // Skips only when the low two bits of flags are exactly 2 and the composer is skipping;
        // flags 0 or 3 always draw.
        if ((flags & 3) != 2 || !((ComposerImpl)composer).getSkipping()) {
            AtmUiKt.ShowAnimatedVisibility(null, false, null, composer, 0, 7);
        } else {
            ((ComposerImpl)composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
