/*
 * Wraps a ConversationExtensionView as a no-argument action whose invoke runs one of two callbacks
 * reached through the view's l field, picked by mode, and always returns A_2.a.
 */
package app.conversation.bridge;

import tm.A_2;

import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView;

public final class VelveLorAction implements Im.a_2 {
    public final ConversationExtensionView view;
    // 0 runs the rendering's "c" callback, any other value its "a" callback.
    public final int mode;

    public VelveLorAction(ConversationExtensionView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects l.c; every other value falls to default, so mode 1 and mode -5 both run
        // l.a.
        switch (mode) {
            case 0: {
                view.l.c.invoke();
                return A_2.a;
            }
            default: {
                view.l.a.invoke();
                return A_2.a;
            }
        }
    }
    
}
