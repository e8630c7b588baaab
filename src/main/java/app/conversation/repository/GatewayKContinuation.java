/*
 * Continuation for ConversationSyncService.syncMessage. Between suspensions it keeps the author,
 * conversation, content, message id, timestamp, channel, metadata, type and reply payload, with
 * the resume value and label.
 */
package app.conversation.repository;

import bq.MessageType;
import bq.ReplyPayload;

import java.io.IOException;
import java.time.LocalDateTime;

public final class GatewayKContinuation extends zm.ContinuationImpl2 {
    public Object authorId;
    public Object conversationId;
    public Object messageContent;
    public Object messageId;
    public LocalDateTime createdAt;
    public String id;
    public String channel;
    public String metadata;
    public MessageType messageType;
    public ReplyPayload message;
    public Object result;
    public int label;
    public final ConversationSyncService gateway;

    public GatewayKContinuation(ConversationSyncService conversationSyncService, zm.ContinuationImpl2 completion) {
        super(completion);
        this.gateway = conversationSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters syncMessage with nine null placeholders; the label tells it how far it had
        // got.
        return this.gateway.syncMessage(null, null, null, null, null, null, null, null, null, this);
    }
}
