/*
 * Defers one static call that takes a boolean. The constructor records the flag and a selector,
 * and each invoke passes the flag to the static method the selector picks and returns that
 * method's result.
 */
package app.dispatch2;

import com.braze.Braze;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.ui.inappmessage.InAppMessageManagerBase;
import functions.Function0;

public final class BooleanArgSupplier implements Function0
{
    public BooleanArgSupplier(boolean flag, int kind)
    {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke()
    {
        switch (kind) {
            case 0:
                return InAppMessageManagerBase.b(flag);
            case 1:
                return Braze.l0(flag);
            case 2:
                return Braze.k0(flag);
            case 3:
                return Braze.f1(flag);
            case 4:
                return Braze.Companion.b(flag);
            case 5:
                return DefaultBrazeImageLoader.l(flag);
            case 6:
                return BrazeGeofenceManager.s(flag);
            // Any kind outside 0 to 6, including negatives, takes this branch rather than failing.
            default:
                return BrazeGeofenceManager.d(flag);
        }
    }

    public final int kind;
    public final boolean flag;

}
