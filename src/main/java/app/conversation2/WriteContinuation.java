/*
 * Holds the resume state for ConversationKitService.getConversations. invokeSuspend saves the
 * incoming result and sets the top bit of label so the call is seen as a resume. It then re-enters
 * getConversations with this frame.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
    public final ConversationKitService this$0;
    public Object result;
    public int label;

    public WriteContinuation(ConversationKitService conversationKitService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = conversationKitService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getConversations(this);
    }
}
