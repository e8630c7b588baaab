/*
 * Continuation for ConversationLocalStore.logoutUser. Between suspensions it keeps a conversation
 * list, a user, a token and a secret, with the resume value and label.
 */
package app.conversation.repository;

public final class RepositoryMContinuation extends zm.ContinuationImpl2 {
    public Object conversationList;
    public Object user;
    public String token;
    public String secret;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryMContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // logoutUser takes only the continuation, so its resumed state lives entirely in this
        // object.
        return this.repository.logoutUser(this);
    }
}
