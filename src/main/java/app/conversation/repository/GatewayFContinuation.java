/*
 * Continuation for ConversationSyncService.syncWithDelay; it holds the value that call resumes
 * with and its state label.
 */
package app.conversation.repository;

public final class GatewayFContinuation extends zm.ContinuationImpl2 {
    public Object result;
    public int label;
    public final ConversationSyncService gateway;

    public GatewayFContinuation(ConversationSyncService conversationSyncService, zm.ContinuationImpl2 completion) {
        super(completion);
        this.gateway = conversationSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters syncWithDelay with null and 0.0 placeholders, passing this object as the
        // source of the label and result.
        return this.gateway.syncWithDelay(null, null, 0.0d, this);
    }
}
