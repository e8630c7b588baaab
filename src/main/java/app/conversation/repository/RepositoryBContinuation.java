/*
 * Continuation for ConversationLocalStore.sendMessage. Seven saved slots, the last a string, hold
 * its state between suspensions, alongside the resume value and label.
 */
package app.conversation.repository;

public final class RepositoryBContinuation extends zm.ContinuationImpl2 {
    public Object state1;
    public Object state2;
    public Object state3;
    public Object state4;
    public Object state5;
    public Object state6;
    public String state7;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryBContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters sendMessage with three null placeholders; the label and slots on this object
        // tell it where to continue.
        return this.repository.sendMessage(null, null, null, this);
    }
}
