/*
 * Holds the resume state for ConversationKitService.sendMessage, with four untyped slots and a
 * name saved across suspensions. invokeSuspend stores the result and sets the sign bit of label to
 * mark a resume. It then calls sendMessage again with a null argument and this frame.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondContinuation extends ContinuationImpl {
    public Object first;
    public Object fourth;
    public String name;
    public final ConversationKitService this$0;
    public Object result;
    public Object second;
    public Object third;
    public int label;

    public SecondContinuation(ConversationKitService conversationKitService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = conversationKitService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendMessage(null, this);
    }
}
