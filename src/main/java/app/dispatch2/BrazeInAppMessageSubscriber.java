/*
 * Turns an event subscription into a call on the in-app message manager. The selector fixed at
 * construction decides which static manager method receives the event, and the manager passed in
 * is handed to that method on each trigger.
 */
package app.dispatch2;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.events.IEventSubscriber;
import com.braze.events.InAppMessageEvent;
import com.braze.events.SdkDataWipeEvent;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class BrazeInAppMessageSubscriber implements IEventSubscriber
{

    public final int kind;

    public BrazeInAppMessageSubscriber(BrazeInAppMessageManager manager, int kind)
    {
        this.kind = kind;
        this.manager = manager;
    }

    public final BrazeInAppMessageManager manager;

    @Override
    public final void trigger(Object event)
    {
        switch (this.kind)
        {
            case 0:
                // Kind 0 expects the data-wipe event, which the manager does not read; any other
                // type throws ClassCastException before the manager is touched.
                SdkDataWipeEvent wipeEvent = (SdkDataWipeEvent) event;
                BrazeInAppMessageManager.d0(this.manager);
                return;
            case 1:
                BrazeInAppMessageManager.W(this.manager, (BrazeUserChangeEvent) event);
                return;
            // Kinds other than 0 and 1 cast the event to InAppMessageEvent, so a subscriber built
            // with a mismatched selector throws ClassCastException when triggered.
            default:
                BrazeInAppMessageManager.V(this.manager, (InAppMessageEvent) event);
        }
    }
}
