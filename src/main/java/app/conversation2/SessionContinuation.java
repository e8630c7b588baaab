/*
 * Holds the resume state for ConversationKitService.deleteMessage, keeping a PreparePushToken
 * session across a suspension. invokeSuspend records the result and sets the sign bit of label so
 * the call counts as a resume. It then calls deleteMessage again with a null argument and this
 * frame.
 */
package app.conversation2;

import app.action.PreparePushToken;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public Object result;
    public PreparePushToken session;
    public final ConversationKitService this$0;
    public int label;

    public SessionContinuation(ConversationKitService conversationKitService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = conversationKitService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteMessage(null, this);
    }
}
