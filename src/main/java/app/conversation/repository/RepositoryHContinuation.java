/*
 * Continuation for ConversationLocalStore.loadProactiveMessage. It holds only the resume value and
 * label. A ProactiveMessageNotFoundException from loadProactiveMessage leaves through
 * invokeSuspend.
 */
package app.conversation.repository;

import zendesk.conversationkit.android.internal.exception.ProactiveMessageNotFoundException;

public final class RepositoryHContinuation extends zm.ContinuationImpl2 {
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryHContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ProactiveMessageNotFoundException {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The 0 is a placeholder; the method resumes from the label on this object.
        return this.repository.loadProactiveMessage(0, this);
    }
}
