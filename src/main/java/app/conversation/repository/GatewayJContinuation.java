/*
 * Continuation for ConversationSyncService.syncParticipantEvent. It keeps a conversation id
 * between suspensions, plus the resume value and label.
 */
package app.conversation.repository;

public final class GatewayJContinuation extends zm.ContinuationImpl2 {
    public String conversationId;
    public Object result;
    public int label;
    public final ConversationSyncService gateway;

    public GatewayJContinuation(ConversationSyncService conversationSyncService, zm.ContinuationImpl2 completion) {
        super(completion);
        this.gateway = conversationSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters syncParticipantEvent with six null placeholders, handing over this object and
        // its saved state.
        return this.gateway.syncParticipantEvent(null, null, null, null, null, null, this);
    }
}
