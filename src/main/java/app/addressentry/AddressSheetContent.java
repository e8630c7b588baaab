/*
 * Composable content for the address sheet, chosen by variant: variant 0 shows an error text only
 * when the state flags a secondary address error, and every other variant shows the state's
 * message. Both paths skip when the composer allows it.
 */
package app.addressentry;

import app.coordinator.Composer;
import app.coordinator.ComposerImpl;
import app.functions.Function2;
import app.lang.Unit;
import app.statements.ui.AccountTypeComponents;
import app.statements.ui.MessageKt;
import app.theme.AppTheme;
import app.theme.LocalColorTokens;
import app.ui5.TextKt;

/**
 * Composable lambda for the address sheet; the variant selects which content is shown.
 */
public final class AddressSheetContent implements Function2 {

    public final int variant;
    public final AddressEntryViewState state;

    public AddressSheetContent(AddressEntryViewState addressEntryViewState, int variant) {
        this.variant = variant;
        this.state = addressEntryViewState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // Skips only when the low two bits of the changed mask equal 2 and the composer
                // reports skipping; for example mask 6 gives 6 & 3 = 2 and may skip, while mask 3
                // gives 3 and never skips.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else if (state.secondaryAddressError) {
                    String text = AccountTypeComponents.getStringResource(composer, 2131952958);
                    AppTheme.INSTANCE.getClass();
                    // The error text is drawn in the tertiary container color from the current
                    // color tokens.
                    TextKt.ErrorMessage(text, null, LocalColorTokens.currentTertiaryContainer(composer), null, 0, 0, null, null, null, null, composer, 0, 1018);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    MessageKt.Message(null, state.message, null, composer, 0, 5);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
