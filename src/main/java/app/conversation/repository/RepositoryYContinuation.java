/*
 * Continuation for ConversationLocalStore.updateMetadata. Six saved slots, the last two strings,
 * hold its state between suspensions, alongside the resume value and label.
 */
package app.conversation.repository;

public final class RepositoryYContinuation extends zm.ContinuationImpl2 {
    public Object state1;
    public Object state2;
    public Object state3;
    public Object state4;
    public String state5;
    public String state6;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryYContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateMetadata with two null placeholders; the label and slots here tell it
        // where to continue.
        return this.repository.updateMetadata(null, null, this);
    }
}
