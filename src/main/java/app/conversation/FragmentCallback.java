/*
 * No-argument supplier that returns one of three objects from ConversationFragment's static
 * helpers, chosen by the selector: 0 gives the view model factory, 1 the arguments, and any other
 * value the store. Each call asks the fragment again.
 */
package app.conversation;

import kotlin.jvm.functions.Function0;

import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;

public final class FragmentCallback implements Function0 {
    public final int selector;
    public final ConversationFragment fragment;

    public FragmentCallback(ConversationFragment arg1, int arg2) {
        this.selector = arg2;
        this.fragment = arg1;
        super();
    }

    @Override
    public final Object invoke() {
        switch(this.selector) {
            case 0: {
                return ConversationFragment.provideViewModelFactory(this.fragment);
            }
            case 1: {
                return ConversationFragment.provideArguments(this.fragment);
            }
            default: {
                return ConversationFragment.provideStore(this.fragment);
            }
        }
    }
}
