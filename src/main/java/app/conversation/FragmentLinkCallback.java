/*
 * No-argument callback with two modes, set by the constructor used. Selector 0 opens a link
 * through ConversationFragment.openLink with the stored source, fragment, string and flag.
 * Selector 1 handles a numeric input action. The three Object fields hold different types in each
 * mode, and invoke casts them back to match.
 */
package app.conversation;

import androidx.compose.runtime.MutableState;

import app.links.UriSource;
import app.pricing.InputError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;

public final class FragmentLinkCallback implements Function0 {
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    public FragmentLinkCallback(UriSource arg1, ConversationFragment arg2, String arg3, boolean arg4) {
        this.selector = 0;
        this.first = arg1;
        this.second = arg2;
        this.third = arg3;
        this.flag = arg4;
        super();
    }

    /**
     * Mode 1 stores the flag, a function, a mutable state holding text, and an error callback, in
     * that order.
     */
    public FragmentLinkCallback(boolean arg1, Function1 arg2, MutableState arg3, Function1 arg4) {
        this.selector = 1;
        this.flag = arg1;
        this.first = arg2;
        this.second = arg3;
        this.third = arg4;
        super();
    }

    @Override
    public final Object invoke() {
        switch(this.selector) {
            case 0: {
                return ConversationFragment.openLink(((UriSource)this.first), ((ConversationFragment)this.second), ((String)this.third), this.flag);
            }
            default: {
                // When the flag is false, the first function receives true and a period is
                // appended to the state's text, so "12" becomes "12.". When the flag is true, the
                // error callback receives INVALID_NUMBER and the text is left as it is.
                if(!this.flag) {
                    ((Function1)this.first).invoke(true);
                    ((MutableState)this.second).setValue(((MutableState)this.second).getValue() + ".");
                }
                else {
                    ((Function1)this.third).invoke(InputError.INVALID_NUMBER);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
