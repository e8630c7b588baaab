/*
 * Adapts text-action and link callbacks to static ConversationFragment handlers, passing the
 * wrapped fragment along with the arguments received.
 */
package app.conversation;

import app.actions.TextActionType;
import chat.state.UriHandler;
import app.links.UriSource;

import chat.state.TextActionHandler;
import chat.state.WebViewUriHandler;

import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;

public final class FragmentEventHandler implements TextActionHandler, WebViewUriHandler {
    public final ConversationFragment fragment;

    public FragmentEventHandler(ConversationFragment arg1) {
        this.fragment = arg1;
        super();
    }

    @Override
    public void handleLinkAction(String arg4, UriSource arg5, boolean arg6) {
        // The arguments are reordered: the source comes first, then the fragment, the string and
        // the flag.
        ConversationFragment.onLinkAction(arg5, this.fragment, arg4, arg6);
    }

    @Override
    public void handleTextAction(String arg4, TextActionType arg5) {
        UriHandler uriHandler = UriSource.handler;
        // Passes the text and action type through unchanged.
        ConversationFragment.onTextAction(this.fragment, arg4, arg5);
    }
}
