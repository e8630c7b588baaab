/*
 * Pairs an activity with the executor used for its layout callbacks, plus the latest layout info,
 * which stays null until something assigns it.
 */
package androidx.window.layout;

import android.app.Activity;

public final class WindowLayoutConsumer {
    public final Activity activity;
    public final E.CallbackExecutor executor;
    public WindowLayoutInfo info;

    public WindowLayoutConsumer(Activity activity, e3.StatusListener statusListener, E.CallbackExecutor executor) {
        this.activity = activity;
        this.executor = executor;
    }
}
