/*
 * Continuation for ConversationLocalStore.refreshMessages. It keeps one conversation value between
 * suspensions, plus the resume value and label.
 */
package app.conversation.repository;

public final class RepositoryPContinuation extends zm.ContinuationImpl2 {
    public Object conversation;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryPContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters refreshMessages with two null placeholders; the label marks where it stopped.
        return this.repository.refreshMessages(null, null, this);
    }
}
