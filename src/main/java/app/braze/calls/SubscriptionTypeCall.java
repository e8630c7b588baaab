/*
 * Wraps a NotificationSubscriptionType and, on invoke, passes it to one of two BrazeUser helpers
 * chosen by kind, returning that helper's result.
 */
package app.braze.calls;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;

import Im.Function0;

public final class SubscriptionTypeCall implements Function0 {

    public final int kind;
    public final NotificationSubscriptionType subscriptionType;

    public SubscriptionTypeCall(NotificationSubscriptionType notificationSubscriptionType, int kind) {
        this.kind = kind;
        this.subscriptionType = notificationSubscriptionType;
    }

    @Override // Im.Function0
    public final Object invoke() {
        // Kind 0 calls BrazeUser.C. Every other kind calls BrazeUser.A with the same subscription
        // type.
        switch (this.kind) {
            case 0:
                return BrazeUser.C(this.subscriptionType);
            default:
                return BrazeUser.A(this.subscriptionType);
        }
    }
}
