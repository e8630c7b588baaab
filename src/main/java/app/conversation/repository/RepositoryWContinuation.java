/*
 * Continuation for ConversationLocalStore.applyProfileUpdate. It keeps a store reference and a
 * ProfileUpdate between suspensions, with the resume value and label.
 */
package app.conversation.repository;

import bq.ProfileUpdate;

public final class RepositoryWContinuation extends zm.ContinuationImpl2 {
    public ConversationLocalStore state1;
    public ProfileUpdate state2;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryWContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters applyProfileUpdate with a null placeholder, handing over this object and its
        // saved state.
        return this.repository.applyProfileUpdate(null, this);
    }
}
