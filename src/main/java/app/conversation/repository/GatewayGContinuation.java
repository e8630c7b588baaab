/*
 * Continuation for ConversationSyncService.syncConversation. It keeps a service reference and a
 * conversation id between suspensions, next to the resume value and the state label.
 */
package app.conversation.repository;

public final class GatewayGContinuation extends zm.ContinuationImpl2 {
    public ConversationSyncService syncService;
    public String conversationId;
    public Object result;
    public int label;
    public final ConversationSyncService gateway;

    public GatewayGContinuation(ConversationSyncService conversationSyncService, zm.ContinuationImpl2 completion) {
        super(completion);
        this.gateway = conversationSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters syncConversation with five null placeholders; the label and fields on this
        // object tell it where to continue.
        return this.gateway.syncConversation(null, null, null, null, null, this);
    }
}
