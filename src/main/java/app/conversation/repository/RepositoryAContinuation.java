/*
 * Continuation for ConversationLocalStore.updateConversation. Between suspensions it keeps a store
 * reference, a message id and a user id, next to the resume value and label.
 */
package app.conversation.repository;

public final class RepositoryAContinuation extends zm.ContinuationImpl2 {
    public ConversationLocalStore conversation;
    public Object messageId;
    public Object userId;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryAContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateConversation with two null placeholders, handing over this object and
        // its saved state.
        return this.repository.updateConversation(null, null, this);
    }
}
