/*
 * Continuation for ConversationRemoteService.applyRequest. Between suspensions it keeps the
 * service, a ConversationRequest and a SyncLock, with the resume value and label.
 */
package app.conversation.repository;

import bq.ConversationRequest;

import mo.SyncLock;

public final class RemoteServiceGContinuation extends zm.ContinuationImpl2 {
    public ConversationRemoteService state1;
    public ConversationRequest state2;
    public SyncLock state3;
    public Object result;
    public int label;
    public final ConversationRemoteService service;

    public RemoteServiceGContinuation(ConversationRemoteService conversationRemoteService, zm.ContinuationImpl2 completion) {
        super(completion);
        this.service = conversationRemoteService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters applyRequest with a null placeholder, handing over this object and its saved
        // state.
        return this.service.applyRequest(null, this);
    }
}
