/*
 * Continuation for ConversationLocalStore.storeConversationRequest. It keeps a store reference and
 * a ConversationRequest between suspensions, with the resume value and label.
 */
package app.conversation.repository;

import bq.ConversationRequest;

public final class RepositoryVContinuation extends zm.ContinuationImpl2 {
    public ConversationLocalStore state1;
    public ConversationRequest state2;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryVContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters storeConversationRequest with two null placeholders; the label tells it how
        // far it had got.
        return this.repository.storeConversationRequest(null, null, this);
    }
}
