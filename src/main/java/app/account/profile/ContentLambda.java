/*
 * Composable content block that reads one flag from an EditProfileViewState. Selector 0 draws
 * StatusText from isVerified; any other selector passes isOverlayLoaderVisible to
 * AtmUiKt.ShowAnimatedVisibility.
 */
package app.account.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.statements.ui.AtmUiKt;
import app.ui5.ProfileScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int switching_field;
    public final EditProfileViewState state;

    public ContentLambda(final EditProfileViewState state, final int switching_field) {
        this.switching_field = switching_field;
        this.state = state;
    }

    public final Object invoke(Object composerArg, Object o) {
        switch (switching_field) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                // Skip rule: when the low two bits of the change flags equal 2 and the composer
                // reports it may skip, nothing is redrawn. For example, flags 6 give 6 & 3 = 2 and
                // skip, while flags 1 give 1 and draw.
                if ((((Number) o).intValue() & 0x3) == 0x2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                else {
                    // The flag is read at draw time, so each recomposition sees the captured
                    // state's current field value.
                    ProfileScreens.StatusText(this.state.isVerified, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer) composerArg;
                // Same skip rule on the low two bits as the first branch.
                if ((((Number) o).intValue() & 0x3) == 0x2 && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                else {
                    AtmUiKt.ShowAnimatedVisibility(null, this.state.isOverlayLoaderVisible, null, composer2, 0, 5);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
