/*
 * Stateless request singleton; dispatch the shared INSTANCE.
 */
package app.conversation;

import app.ui5.ConversationRequest;

public final class EndConversationRequest extends ConversationRequest {
    public static final EndConversationRequest INSTANCE = new EndConversationRequest();
}
