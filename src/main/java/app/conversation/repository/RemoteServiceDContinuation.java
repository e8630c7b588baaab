/*
 * Continuation for ConversationRemoteService.clearConversations. It keeps the service and a
 * SyncLock between suspensions, next to the resume value and label.
 */
package app.conversation.repository;

import mo.SyncLock;

public final class RemoteServiceDContinuation extends zm.ContinuationImpl2 {
    public ConversationRemoteService state1;
    public SyncLock state2;
    public Object result;
    public int label;
    public final ConversationRemoteService service;

    public RemoteServiceDContinuation(ConversationRemoteService conversationRemoteService, zm.ContinuationImpl2 completion) {
        super(completion);
        this.service = conversationRemoteService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // clearConversations takes only the continuation, so its resumed state lives entirely in
        // this object.
        return this.service.clearConversations(this);
    }
}
