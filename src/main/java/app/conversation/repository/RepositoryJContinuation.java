/*
 * Continuation for ConversationLocalStore.loadConversationById. It keeps a conversation id and a
 * sync service between suspensions, with the resume value and label.
 */
package app.conversation.repository;

public final class RepositoryJContinuation extends zm.ContinuationImpl2 {
    public String conversationId;
    public ConversationSyncService user;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryJContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadConversationById with a null placeholder; this object supplies the label
        // and saved fields.
        return this.repository.loadConversationById(null, this);
    }
}
