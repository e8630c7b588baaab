/*
 * Stateless singleton composable that draws a padded Divider, or skips its group when Compose
 * reports no change.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui5.DividerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentPreview implements Function2 {
    public static final ContentPreview INSTANCE = new ContentPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Low two bits equal to 2 mean no inputs changed, but skipping happens only if the
        // composer is also skipping; composerImpl is assigned only when the first test passes.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Only the padded modifier and the composer vary here; the other arguments are fixed
            // constants.
            DividerKt.Divider(androidx.compose.foundation.layout.a_2.p(modifierCompanion, 16, 0.0f, 24, 0.0f, 10), 0L, null, composer, 6, 6);
        }
        return Unit.INSTANCE;
    }
}
