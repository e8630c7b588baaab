/*
 * Captures an Intent and, on invoke(), passes it to one of eight static functions across Braze and
 * the push receiver, notification and trampoline classes, chosen by the selector. The intent
 * reference is stored as given, so the call sees the intent as it stands when invoke() runs.
 */
package app.braze.calls;

import android.content.Intent;

import com.braze.Braze;
import com.braze.BrazeFlushPushDeliveryReceiver;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.push.NotificationTrampolineActivity;

import functions.Function0;

public final class PushIntentCall implements Function0 {
    public final int selector;
    public final Intent intent;

    /**
     * The selector comes first here, unlike sibling classes that take it as the last parameter.
     */
    public PushIntentCall(final int selector, final Intent intent) {
        this.selector = selector;
        this.intent = intent;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 6 have their own cases; 7 and any other value, negatives included, reach
        // NotificationTrampolineActivity.d.
        switch (selector) {
            case 0:
                return Braze.o1(intent);
            case 1:
                return BrazeFlushPushDeliveryReceiver.a(intent);
            case 2:
                return BrazeNotificationUtils.P(intent);
            case 3:
                return BrazeNotificationUtils.L(intent);
            case 4:
                return BrazePushReceiver.Companion.u(intent);
            case 5:
                return BrazePushReceiver.Companion.n(intent);
            case 6:
                return BrazePushReceiver.Companion.s(intent);
        }
        return NotificationTrampolineActivity.d(intent);
    }
}
