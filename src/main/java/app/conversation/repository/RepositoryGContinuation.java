/*
 * Continuation for ConversationLocalStore.refreshConversation. It saves nothing beyond the resume
 * value and label.
 */
package app.conversation.repository;

public final class RepositoryGContinuation extends zm.ContinuationImpl2 {
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryGContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters refreshConversation with a null placeholder; the label alone marks where it
        // stopped.
        return this.repository.refreshConversation(null, this);
    }
}
