/*
 * Binds a sender id string so that, when used as a task continuation, apply() passes it together
 * with the incoming value to a FirebaseMessaging static function chosen by the selector.
 */
package app.braze.calls;

import com.braze.IBrazeEndpointProvider;
import com.google.firebase.messaging.FirebaseMessaging;

import tasks.Task;
import tasks.TaskContinuation;

public final class EndpointMessagingCall implements IBrazeEndpointProvider, TaskContinuation {
    public final int selector;
    public final String senderId;

    public EndpointMessagingCall(final String senderId, final int selector) {
        this.selector = selector;
        this.senderId = senderId;
    }

    @Override
    public Task apply(final Object value) {
        // Only selector 1 uses k, while 0 and every other value use e. The incoming value must be
        // an E_2, or the cast throws ClassCastException.
        switch (selector) {
            case 1:
                return FirebaseMessaging.k(senderId, (com.google.firebase.messaging.E_2) value);
        }
        return FirebaseMessaging.e(senderId, (com.google.firebase.messaging.E_2) value);
    }
}
