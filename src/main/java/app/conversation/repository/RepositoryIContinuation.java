/*
 * Continuation for ConversationLocalStore.createUser. Between suspensions it keeps a store, a
 * user, a conversation id, a message list, a channel, a locale and a user id, with the resume
 * value and label.
 */
package app.conversation.repository;

public final class RepositoryIContinuation extends zm.ContinuationImpl2 {
    public ConversationLocalStore conversation;
    public Object user;
    public String conversationId;
    public Object messageList;
    public String channel;
    public String locale;
    public String userId;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryIContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters createUser with two null placeholders, handing over this object and its saved
        // state.
        return this.repository.createUser(null, null, this);
    }
}
