/*
 * Compose content that emits nothing, shared through one static instance, since it holds no state.
 */
package app.account.selmezo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderContent implements Function2 {
    public static final PlaceholderContent instance = new PlaceholderContent();

    public final Object invoke(Object obj, Object obj2) {
        A0.m composer = (A0.m) obj;
        // When the low two bits are 2 and y() is true, O() is called before returning; other cases
        // return at once.
        if ((((Number) obj2).intValue() & 3) == 2) {
            A0.t_2 composerImpl = (A0.t_2) composer;
            if (composerImpl.y()) {
                composerImpl.O();
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
