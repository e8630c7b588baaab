/*
 * Captures a lifecycle callback listener instance and on invoke() hands it to one of two static
 * functions of the listener class: f for selector 0 and h for any other value.
 */
package app.braze.calls;

import com.braze.BrazeActivityLifecycleCallbackListener;

import functions.Function0;

public final class LifecycleListenerCall implements Function0 {
    public final int selector;
    public final BrazeActivityLifecycleCallbackListener listener;

    public LifecycleListenerCall(
        final BrazeActivityLifecycleCallbackListener listener,
        final int selector
    ) {
        this.selector = selector;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return BrazeActivityLifecycleCallbackListener.f(listener);
        }
        return BrazeActivityLifecycleCallbackListener.h(listener);
    }
}
