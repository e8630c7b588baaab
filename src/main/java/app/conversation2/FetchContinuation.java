/*
 * Holds the resume state for ConversationKitService.buildConversationStart, keeping a service, a
 * request and a response across a suspension. invokeSuspend saves the result and flags label with
 * its sign bit. It then calls buildConversationStart again with null arguments and this frame.
 */
package app.conversation2;

import app.cards.CardEntryViewModel;
import app.cards.LoginContinuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public final ConversationKitService this$0;
    public ConversationKitService service;
    public CardEntryViewModel request;
    public LoginContinuation response;
    public Object result;
    public int label;

    public FetchContinuation(ConversationKitService conversationKitService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = conversationKitService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildConversationStart(null, null, this);
    }
}
