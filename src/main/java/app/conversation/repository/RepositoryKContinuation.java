/*
 * Continuation for ConversationLocalStore.sendActivityWithDelay. Between suspensions it keeps a
 * conversation, a payload, a user id, a store reference and the delay, next to the resume value
 * and label.
 */
package app.conversation.repository;

public final class RepositoryKContinuation extends zm.ContinuationImpl2 {
    public Object conversation;
    public Object payload;
    public Object userId;
    public ConversationLocalStore repositoryKContinuationBuffer;
    public double delay;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryKContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The null and 0.0 are placeholders; the delay the call resumes with is read from this
        // object's delay field.
        return this.repository.sendActivityWithDelay(null, 0.0d, this);
    }
}
