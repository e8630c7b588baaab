/*
 * Stateless singleton request; ControllerActionCallback dispatches INSTANCE for selector 1.
 */
package app.conversation;

import app.ui5.ConversationRequest;

public final class LoadMoreRequest extends ConversationRequest {
    public static final LoadMoreRequest INSTANCE = new LoadMoreRequest();
}
