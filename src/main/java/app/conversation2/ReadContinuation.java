/*
 * Holds the resume state for ConversationKitService.getProactiveMessage, keeping a GalriViaAction
 * reader across a suspension. invokeSuspend stores the result and sets the sign bit of label to
 * mark a resume. It then calls getProactiveMessage again with a null argument and this frame.
 */
package app.conversation2;

import app.action.GalriViaAction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public final ConversationKitService this$0;
    public GalriViaAction reader;
    public Object result;
    public int label;

    public ReadContinuation(ConversationKitService conversationKitService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = conversationKitService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getProactiveMessage(null, this);
    }
}
