/*
 * Continuation for ConversationSyncService.syncActivityEvent. It keeps a creation time and a
 * conversation id between suspensions, with the resume value and label.
 */
package app.conversation.repository;

import java.time.LocalDateTime;

public final class GatewayIContinuation extends zm.ContinuationImpl2 {
    public LocalDateTime createdAt;
    public String conversationId;
    public Object result;
    public int label;
    public final ConversationSyncService gateway;

    public GatewayIContinuation(ConversationSyncService conversationSyncService, zm.ContinuationImpl2 completion) {
        super(completion);
        this.gateway = conversationSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters syncActivityEvent with eight null placeholders. Example: a label of 1 becomes
        // Integer.MIN_VALUE + 1 before this call.
        return this.gateway.syncActivityEvent(null, null, null, null, null, null, null, null, this);
    }
}
