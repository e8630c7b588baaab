/*
 * Holds the resume state for ConversationKitService.fetchCurrentUser and keeps one saved object in
 * first. invokeSuspend records the result and sets the sign bit of label to mark a resume. It then
 * calls fetchCurrentUser again with this frame.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstContinuation extends ContinuationImpl {
    public Object first;
    public final ConversationKitService this$0;
    public Object result;
    public int label;

    public FirstContinuation(ConversationKitService conversationKitService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = conversationKitService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCurrentUser(this);
    }
}
