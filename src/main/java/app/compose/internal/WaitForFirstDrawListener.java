/*
 * Blocks each draw pass of a view until its StartupActivity owner's started flag turns true, then
 * detaches itself so later frames draw normally.
 */
package app.compose.internal;

import android.view.View;
import android.view.ViewTreeObserver;

public final class WaitForFirstDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final StartupActivity owner;
    public final View view;

    public WaitForFirstDrawListener(StartupActivity startupActivity, View view) {
        this.owner = startupActivity;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        if (!this.owner.started) {
            // Returning false cancels this draw pass.
            return false;
        }
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
