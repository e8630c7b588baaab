/*
 * Forwards haptic requests to a View. The selector chosen at construction decides how the view is
 * addressed: a nonzero selector uses it as a plain View, while zero casts it to CardReorderHolder
 * first. In both cases only twelve constants are passed on, each unchanged, and every other value
 * is silently dropped.
 */
package app.haptics;

import android.view.View;

import app.dispatch12.CardReorderHolder;

public final class ViewHapticListener implements HapticListener {
    public final int switching_field;
    public final View view;

    /**
     * With selector 0 the view must be a CardReorderHolder, or performHaptic throws
     * ClassCastException; the constructor does not check this.
     */
    public ViewHapticListener(final View view, final int switching_field) {
        this.switching_field = switching_field;
        this.view = view;
    }

    public final void performHaptic(final int n) {
        if (switching_field != 0) {
            final View view = this.view;
            // Each accepted constant is forwarded as the same number: 16, 6, 13, 23, 0, 17, 27,
            // 26, 9, 22, 21 and 1. Any other value, such as 5, fails every test and returns with
            // no feedback.
            if (n == 16) {
                view.performHapticFeedback(16);
                return;
            }
            if (n == 6) {
                view.performHapticFeedback(6);
                return;
            }
            if (n == 13) {
                view.performHapticFeedback(13);
                return;
            }
            if (n == 23) {
                view.performHapticFeedback(23);
                return;
            }
            // 0 is one of the accepted values, so a default int that reaches this method still
            // produces feedback.
            if (n == 0) {
                view.performHapticFeedback(0);
                return;
            }
            if (n == 17) {
                view.performHapticFeedback(17);
                return;
            }
            if (n == 27) {
                view.performHapticFeedback(27);
                return;
            }
            if (n == 26) {
                view.performHapticFeedback(26);
                return;
            }
            if (n == 9) {
                view.performHapticFeedback(9);
                return;
            }
            if (n == 22) {
                view.performHapticFeedback(22);
                return;
            }
            if (n == 21) {
                view.performHapticFeedback(21);
                return;
            }
            if (n == 1) {
                view.performHapticFeedback(1);
                return;
            }
        }
        else {
            // The cast runs before any constant is tested, so a wrong view type fails even for a
            // value that would otherwise be ignored.
            final CardReorderHolder cardReorderHolder = (CardReorderHolder)this.view;
            if (n == 16) {
                cardReorderHolder.performHapticFeedback(16);
                return;
            }
            if (n == 6) {
                cardReorderHolder.performHapticFeedback(6);
                return;
            }
            if (n == 13) {
                cardReorderHolder.performHapticFeedback(13);
                return;
            }
            if (n == 23) {
                cardReorderHolder.performHapticFeedback(23);
                return;
            }
            if (n == 0) {
                cardReorderHolder.performHapticFeedback(0);
                return;
            }
            if (n == 17) {
                cardReorderHolder.performHapticFeedback(17);
                return;
            }
            if (n == 27) {
                cardReorderHolder.performHapticFeedback(27);
                return;
            }
            if (n == 26) {
                cardReorderHolder.performHapticFeedback(26);
                return;
            }
            if (n == 9) {
                cardReorderHolder.performHapticFeedback(9);
                return;
            }
            if (n == 22) {
                cardReorderHolder.performHapticFeedback(22);
                return;
            }
            if (n == 21) {
                cardReorderHolder.performHapticFeedback(21);
                return;
            }
            // This is the last test of the same twelve-value list; the method ends after this call
            // anyway, so no return is needed.
            if (n == 1) {
                cardReorderHolder.performHapticFeedback(1);
            }
        }
    }
}
