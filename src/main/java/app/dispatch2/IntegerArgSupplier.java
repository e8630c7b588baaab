/*
 * Defers a static call that takes a boxed Integer. Kind 0 goes to the in-app message manager, and
 * every other kind goes to one of three notification helper methods; each returns the callee's
 * result.
 */
package app.dispatch2;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import functions.Function0;

public final class IntegerArgSupplier implements Function0
{

    public IntegerArgSupplier(int kind,Integer arg)
    {
        this.kind = kind;
        // The Integer is stored as given, so a null argument reaches the callee unchanged.
        this.arg = arg;
    }

    @Override
    public final Object invoke()
    {
        switch (kind) {
            case 0:
                return BrazeInAppMessageManager.a0(arg);
            case 1:
                return BrazeNotificationUtils.W(arg);
            case 2:
                return BrazeNotificationUtils.b0(arg);
            default:
               return BrazeNotificationUtils.d(arg);
        }
    }

    public final int kind;
    public final Integer arg;

}
