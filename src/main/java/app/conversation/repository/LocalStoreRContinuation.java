/*
 * Continuation for ConversationLocalStore.restoreUser. It keeps three saved values, one of them a
 * sync service, between suspensions, along with the resume value and label.
 */
package app.conversation.repository;

public final class LocalStoreRContinuation extends zm.ContinuationImpl2 {
    public Object state1;
    public ConversationSyncService state2;
    public String state3;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public LocalStoreRContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // restoreUser takes only the continuation, so this object carries all of its resumed
        // state.
        return this.repository.restoreUser(this);
    }
}
