/*
 * Shared, stateless composable body that emits nothing: given a Composer and changed flags, it
 * skips to the group end only when the flags' low two bits are 2 and the composer is skipping.
 */
package app.compose.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCheckRunner implements Function2 {
    public static final ComposableCheckRunner INSTANCE = new ComposableCheckRunner();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For example, flags 6 (binary 110) pass this test and flags 3 do not.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
