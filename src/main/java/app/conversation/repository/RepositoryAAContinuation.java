/*
 * Continuation for ConversationLocalStore.uploadAttachment. Nine saved slots, the last a string,
 * hold its state between suspensions, along with the resume value and label. An IOException from
 * uploadAttachment leaves through invokeSuspend.
 */
package app.conversation.repository;

import java.io.IOException;

public final class RepositoryAAContinuation extends zm.ContinuationImpl2 {
    public Object state1;
    public Object state2;
    public Object state3;
    public Object state4;
    public Object state5;
    public Object state6;
    public Object state7;
    public Object state8;
    public String state9;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryAAContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters uploadAttachment with two null placeholders; the label tells it how far it had
        // got.
        return this.repository.uploadAttachment(null, null, this);
    }
}
