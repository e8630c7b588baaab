/*
 * Stateless singleton request; ControllerActionCallback dispatches it for its default selector.
 */
package app.conversation;

import app.ui5.ConversationRequest;

public final class ReconnectRequest extends ConversationRequest {
    public static final ReconnectRequest INSTANCE = new ReconnectRequest();
}
