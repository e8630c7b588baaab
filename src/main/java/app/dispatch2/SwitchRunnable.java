/*
 * Runnable whose work is picked by a selector. Kind 0 calls a static method on the view wrapper,
 * kind 1 reads a static field of the alarm scheduler receiver and discards it, and any other kind
 * returns without doing anything.
 */
package app.dispatch2;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class SwitchRunnable implements Runnable
{

    public SwitchRunnable(int kind)
    {
        this.kind = kind;
    }

    private final void doNothing() { return; }

    @Override
    public final void run()
    {
        switch (kind) {
            case 0:
                DefaultInAppMessageViewWrapper.q();
                return;
            case 1:
                // only reads the static field
                final int alarmValue = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            default:
                return;

        }
    }

    public final int kind;
}
