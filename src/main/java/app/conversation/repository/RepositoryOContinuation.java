/*
 * Continuation for ConversationLocalStore.handleConversationRequest. Between suspensions it keeps
 * a user, a ConversationRequest and a ConversationCacheStore, with the resume value and label.
 */
package app.conversation.repository;

import bq.ConversationRequest;

public final class RepositoryOContinuation extends zm.ContinuationImpl2 {
    public Object user;
    public ConversationRequest userInfo;
    public ConversationCacheStore message;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryOContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters handleConversationRequest with a null placeholder, handing over this object
        // and its saved state.
        return this.repository.handleConversationRequest(null, this);
    }
}
