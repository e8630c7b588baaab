/*
 * Continuation for ConversationLocalStore.applyConversationRequest. Between suspensions it keeps
 * one plain value, two ConversationRequest values and a store reference, with the resume value and
 * label.
 */
package app.conversation.repository;

import bq.ConversationRequest;

public final class RepositoryTContinuation extends zm.ContinuationImpl2 {
    public Object state1;
    public ConversationRequest state2;
    public ConversationRequest state3;
    public ConversationLocalStore state4;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryTContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters applyConversationRequest with a null placeholder, handing over this object and
        // its saved state.
        return this.repository.applyConversationRequest(null, this);
    }
}
