/*
 * Holds one user change event and a selector. When kind is 0, invoke hands the event to the in-app
 * message manager; otherwise it hands it to one of two static methods of a short-named class, and
 * it returns the result.
 */
package app.dispatch2;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import functions.Function0;

public final class UserChangeEventSupplier implements Function0
{

    public final BrazeUserChangeEvent event;
    public final int kind;

    public UserChangeEventSupplier(BrazeUserChangeEvent event, int kind)
    {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BrazeInAppMessageManager.A(event);
            case 1:
                return com.braze.managers.h_2.a(event);
            default:
                return com.braze.managers.h_2.b(event);
        }
    }
}
