/*
 * Stateless singleton composable body that shows one string resource as text through
 * TextWithFontAndStyle, passing null or zero for every styling argument.
 */
package addresssearch;

import app.coordinator.Composer;
import app.coordinator.ComposerImpl;

import core.Unit;

import functions.Function2;

import app.statements.ui.AccountTypeComponents;

import app.ui5.TextKt;

public final class ErrorTextComposable implements Function2 {
    public static final ErrorTextComposable INSTANCE;

    static {
        INSTANCE = new ErrorTextComposable();
    }

    @Override
    public final Object invoke(Object p2, Object p3) {
        Composer composer = (Composer) p2;
        ComposerImpl composerImpl;
        // When the low two bits of the changed mask are 2 and y() returns true, it calls O() and
        // draws no text. For example, mask 6 (binary 110) has low bits 10 and can take this path.
        if ((((Number) p3).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).y()) {
            composerImpl.O();
        } else {
            TextKt.TextWithFontAndStyle(AccountTypeComponents.getStringResource(composer, 2131951749), null, 0L, null, 0, 0, null, null, null, null, composer, 0, 1022);
        }
        return Unit.INSTANCE;
    }
}
