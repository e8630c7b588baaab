/*
 * No-argument callback that forwards to the view's current rendering, picked by a selector fixed
 * at construction: 0 calls onDismiss, 1 calls onRetry, and any other value may call onLoadMore.
 * The rendering is read at call time, so the callbacks in effect when invoked are used, not those
 * present at construction.
 */
package app.conversation;

import java.util.List;

import app.collections.ListExtensions;
import app.messaging.Conversation;
import app.messaging.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView;

public final class ConversationScreenCallback implements Function0 {
    public final int selector;
    public final ConversationScreenView view;

    public ConversationScreenCallback(ConversationScreenView arg1, int arg2) {
        this.selector = arg2;
        this.view = arg1;
        super();
    }

    @Override
    public final Object invoke() {
        switch(this.selector) {
            case 0: {
                this.view.rendering.onDismiss.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.view.rendering.onRetry.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Conversation conversation = this.view.rendering.state.conversation;
                // Does nothing while no conversation is loaded.
                if(conversation != null) {
                    List messages = conversation.messages;
                    // Older messages are only requested once at least 100 are loaded.
                    if(messages.size() >= 100) {
                        // The first list element's timestamp goes to onLoadMore; for example, with
                        // 120 messages, element 0's timestamp is sent.
                        double f = ((Message)ListExtensions.first(messages)).timestamp;
                        this.view.rendering.onLoadMore.invoke(f);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
