/*
 * Forwards to a stored composable function after an optional skip check. Both mode branches take
 * the same steps. If the low two bits of the state equal 2 and the composer is skipping, the group
 * is skipped. Otherwise content is invoked with the same composer and changed flags 0, and Unit is
 * returned.
 */
package app.mvi;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentWrapper implements Function2 {
    public final int mode;
    /**
     * Receives the composer and 0 as its two arguments; a null value would throw when invoked.
     */
    public final Function2 content;

    public ContentWrapper(Function2 function2, int i) {
        this.mode = i;
        this.content = function2;
    }

    @Override
    public Object invoke(Object composer, Object state) {
        switch (mode) {
            case 0:
                Composer composer1 = (Composer) composer;
                // nothing changed: skip the group if the composer allows it
                if ((((Number) state).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer1;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                content.invoke(composer1, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composer;
                // Example: state 2 (binary 10) masks to 2 and may skip; state 3 masks to 3 and
                // goes straight to content.
                if ((((Number) state).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                content.invoke(composer2, 0);
                return Unit.INSTANCE;
        }
    }
}
