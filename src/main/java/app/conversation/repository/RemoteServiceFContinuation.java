/*
 * Continuation for ConversationRemoteService.replaceMessage. Between suspensions it keeps the
 * service, two strings, a reply payload and a SyncLock, with the resume value and label.
 * ConversationNotFoundException and MessageAlreadyInConversationException from replaceMessage pass
 * through invokeSuspend.
 */
package app.conversation.repository;

import bq.ReplyPayload;

import mo.SyncLock;

import zendesk.conversationkit.android.internal.exception.ConversationNotFoundException;
import zendesk.conversationkit.android.internal.exception.MessageAlreadyInConversationException;

public final class RemoteServiceFContinuation extends zm.ContinuationImpl2 {
    public ConversationRemoteService state1;
    public String state2;
    public ReplyPayload state3;
    public String state4;
    public SyncLock state5;
    public Object result;
    public int label;
    public final ConversationRemoteService service;

    public RemoteServiceFContinuation(ConversationRemoteService conversationRemoteService, zm.ContinuationImpl2 completion) {
        super(completion);
        this.service = conversationRemoteService;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ConversationNotFoundException,
            MessageAlreadyInConversationException {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters replaceMessage with three null placeholders; this object supplies the label
        // and saved fields.
        return this.service.replaceMessage(null, null, null, this);
    }
}
