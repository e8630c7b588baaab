/*
 * Continuation for ConversationLocalStore.addMessageToConversation. Between suspensions it keeps a
 * store reference, the conversation id and the reply payload, with the resume value and label.
 * ConversationNotFoundException, MessageAlreadyInConversationException and
 * MessageContentIsBlankException from that method pass straight through invokeSuspend.
 */
package app.conversation.repository;

import bq.ReplyPayload;

import zendesk.conversationkit.android.internal.exception.ConversationNotFoundException;
import zendesk.conversationkit.android.internal.exception.MessageAlreadyInConversationException;
import zendesk.conversationkit.android.internal.exception.MessageContentIsBlankException;

public final class RepositoryCContinuation extends zm.ContinuationImpl2 {
    public ConversationLocalStore conversation;
    public String conversationId;
    public ReplyPayload message;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryCContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ConversationNotFoundException,
            MessageAlreadyInConversationException, MessageContentIsBlankException {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters addMessageToConversation with two null placeholders; this object supplies the
        // label and saved fields.
        return this.repository.addMessageToConversation(null, null, this);
    }
}
