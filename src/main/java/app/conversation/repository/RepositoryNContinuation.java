/*
 * Continuation for ConversationLocalStore.updateConversationInfo. It keeps a store reference and a
 * ConversationInfo between suspensions, with the resume value and label.
 */
package app.conversation.repository;

import bq.ConversationInfo;

public final class RepositoryNContinuation extends zm.ContinuationImpl2 {
    public ConversationLocalStore repositoryOwner;
    public ConversationInfo settings;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryNContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateConversationInfo with a null placeholder; the label tells it how far it
        // had got.
        return this.repository.updateConversationInfo(null, this);
    }
}
