/*
 * Continuation for ConversationLocalStore.loadConversation. Between suspensions it keeps a store,
 * a conversation id, a sync service and a user id, with the resume value and label.
 */
package app.conversation.repository;

public final class RepositoryDContinuation extends zm.ContinuationImpl2 {
    public ConversationLocalStore conversation;
    public String conversationId;
    public ConversationSyncService user;
    public String userId;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryDContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadConversation with a null placeholder, handing over this object and its
        // saved state.
        return this.repository.loadConversation(null, this);
    }
}
