package app.ui.format;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import androidx.compose.runtime.MutableState;
import drawing.OnDrawCallback;

/**
 * Global layout listener with two modes picked by kind: 0 tracks keyboard visibility, and any
 * other value removes a draw listener.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final View view;
    public final Object target;

    public KeyboardVisibilityListener(View view, MutableState mutableState) {
        this.kind = 0;
        this.view = view;
        this.target = mutableState;
    }

    public KeyboardVisibilityListener(OnDrawCallback onDrawCallback, View view) {
        this.kind = 1;
        this.target = onDrawCallback;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                Rect rect = new Rect();
                View view = this.view;
                view.getWindowVisibleDisplayFrame(rect);
                // For example, a root height of 2000 with the visible frame ending at 1600 leaves
                // 400 hidden, which is above 300, so the result is Opened.
                int height = view.getRootView().getHeight();
                // The keyboard counts as open once it covers more than 15% of the root view
                CardEntryEvent cardEntryEvent = height - rect.bottom > height * 0.15d ? CardEntryEvent.Opened : CardEntryEvent.Closed;
                ((MutableState) this.target).setValue(cardEntryEvent);
                return;
            default:
                OnDrawCallback onDrawCallback = (OnDrawCallback) this.target;
                // Fails fast when the captured callback is null, before the observer is touched.
                onDrawCallback.getClass();
                this.view.getViewTreeObserver().removeOnDrawListener(onDrawCallback);
                return;
        }
    }
}
