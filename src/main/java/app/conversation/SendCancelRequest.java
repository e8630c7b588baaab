/*
 * Stateless singleton request carrying no data; use the shared INSTANCE.
 */
package app.conversation;

import app.ui5.ConversationRequest;

public final class SendCancelRequest extends ConversationRequest {
    public static final SendCancelRequest INSTANCE = new SendCancelRequest();
}
