/*
 * Contract to register an activity's layout listener on an executor and later remove it.
 */
package androidx.window.layout;

import android.app.Activity;

public interface WindowLayoutBridge {
    void addWindowLayoutListener(Activity activity, e3.StatusListener statusListener, E.CallbackExecutor executor);

    void removeWindowLayoutListener(q2.Listener listener);
}
