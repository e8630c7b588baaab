/*
 * Stateless singleton body for a composable lambda. It skips its work when Compose allows, and
 * otherwise passes a resource painter, a resource string and a modifier to
 * ContentBlockMapper.render.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import app.statements.ui.AccountTypeComponents;
import app.statements.ui.CardEntryViewModel;
import app.ui5.ContentBlockMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable body: draws a drawable resource together with a string resource, padded by 12.
public final class ScreenContent implements Function2 {
    /**
     * The class has no fields, so this one object serves every call.
     */
    public static final ScreenContent INSTANCE = new ScreenContent();
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Skips only when the low two bits of the changed mask equal 2 and the composer is
        // skipping. For example, mask 6 (binary 110) qualifies and mask 1 does not.
        if ((((Number) object2).intValue() & 3) == 2) {
            // The composer must be a ComposerImpl, or this cast throws ClassCastException.
            if (((ComposerImpl) composer).getSkipping()) {
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Modifier m = androidx.compose.foundation.layout.c_2.l(
                Modifier.Companion,
                12
        );

        // Only the painter, the text and the modifier carry values; the other four parameter slots
        // get null or 0.0f.
        ContentBlockMapper.render(
                CardEntryViewModel.painterResource(2131231074, 0, composer),
                AccountTypeComponents.getStringResource(composer, 2131952010),
                m,
                null,
                null,
                0.0f,
                null,
                (Composer) composer,
                384,
                120
        );
        return Unit.INSTANCE;
    }
}
