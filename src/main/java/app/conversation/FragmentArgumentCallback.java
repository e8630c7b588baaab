/*
 * One-argument callback that routes its argument to a static ConversationFragment handler chosen
 * by the selector: 0 for text changed, 1 for item selected, 2 for send text, and any other value
 * for files selected. Each case casts the argument to the type its handler takes.
 */
package app.conversation;

import java.util.List;

import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;

public final class FragmentArgumentCallback implements Function1 {
    public final int selector;
    public final ConversationFragment fragment;

    public FragmentArgumentCallback(ConversationFragment arg1, int arg2) {
        this.selector = arg2;
        this.fragment = arg1;
        super();
    }

    @Override
    public final Object invoke(Object arg2) {
        switch(this.selector) {
            case 0: {
                return ConversationFragment.onTextChanged(this.fragment, ((String)arg2));
            }
            case 1: {
                // The Integer is unboxed here, so a null argument throws NullPointerException.
                return ConversationFragment.onItemSelected(this.fragment, ((int)(((Integer)arg2))));
            }
            case 2: {
                return ConversationFragment.onSendText(this.fragment, ((String)arg2));
            }
            default: {
                return ConversationFragment.onFilesSelected(this.fragment, ((List)arg2));
            }
        }
    }
}
