/*
 * Static helpers that call newer platform methods. One sets a NestedScrollView's frame content
 * velocity and ignores a LinkageError where the method can't be linked. The other toggles stylus
 * handwriting on an EditorInfo.
 */
package app.ime;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class InputCompat {
    public static void setFrameVelocitySafely(NestedScrollView receiver, float velocityPixelsPerSecond) {
        try {
            receiver.setFrameContentVelocity(velocityPixelsPerSecond);
        } catch (LinkageError e) {
            // Not available on this platform version; ignore.
        }
    }

    public static void setStylusHandwriting(EditorInfo editorInfoReceiver, boolean enabled) {
        editorInfoReceiver.setStylusHandwritingEnabled(enabled);
    }
}
