/*
 * Holds the resume state for ConversationKitService.resetUnreadCount. When resumed, invokeSuspend
 * stores the result and sets the sign bit of label to mark a resume. It then calls
 * resetUnreadCount again with this frame and a null argument.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CloseContinuation extends ContinuationImpl {
    public final ConversationKitService this$0;
    public Object result;
    public int label;

    public CloseContinuation(ConversationKitService conversationKitService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = conversationKitService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resetUnreadCount(null, this);
    }
}
