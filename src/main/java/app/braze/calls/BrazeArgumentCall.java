/*
 * Holds a target object, a long argument and a selector, and on invoke() passes the pair to one of
 * four static functions, each of which expects a different target type.
 */
package app.braze.calls;

import com.braze.Braze;
import com.braze.managers.a0_2;

import java.util.Map;

import functions.Function0;

public final class BrazeArgumentCall implements Function0 {
    public final int selector;
    /**
     * Typed as Object because its real type depends on the selector: Braze for 0, a0_2 for 1,
     * Map.Entry for 2 and h_2 otherwise. A mismatch throws ClassCastException when invoke() runs,
     * not when the object is built.
     */
    public final Object target;
    public final long argument;

    public BrazeArgumentCall(final Object target, final int selector, final long argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return Braze.R((Braze) target, argument);
            case 1:
                return a0_2.a((a0_2) target, argument);
            case 2:
                return com.braze.storage.y_2.a((Map.Entry) target, argument);
        }
        return com.braze.triggers.managers.g_2.a((com.braze.triggers.actions.a_2) (com.braze.triggers.actions.h_2) target, argument);
    }
}
