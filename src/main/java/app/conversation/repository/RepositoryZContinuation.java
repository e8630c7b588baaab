/*
 * Continuation for ConversationLocalStore.resendMessage. Between suspensions it keeps one plain
 * value, two reply payloads, a string and a store reference, with the resume value and label.
 */
package app.conversation.repository;

import bq.ReplyPayload;

public final class RepositoryZContinuation extends zm.ContinuationImpl2 {
    public Object state1;
    public ReplyPayload state2;
    public String state3;
    public ReplyPayload state4;
    public ConversationLocalStore state5;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryZContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters resendMessage with two null placeholders. Example: a label of 1 becomes
        // Integer.MIN_VALUE + 1 first.
        return this.repository.resendMessage(null, null, this);
    }
}
