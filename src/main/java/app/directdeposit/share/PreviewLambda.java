/*
 * Stateless Compose function, shared through INSTANCE, that shows AlreadyActiveScreen.d with two
 * localized strings unless Compose lets it skip.
 */
package app.directdeposit.share;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.statements.ui.AccountTypeComponents;

import app.ui5.AlreadyActiveScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {
    public static final PreviewLambda INSTANCE = new PreviewLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl impl;
        // Skips when the low two flag bits equal 2: flags 6 give 6 & 3 = 2, while flags 3 give 3
        // and always render.
        if ((((Number) obj2).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // raw string resource ids
            AlreadyActiveScreen.d(AccountTypeComponents.getStringResource(composer, 2131952200), AccountTypeComponents.getStringResource(composer, 2131953050), null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
