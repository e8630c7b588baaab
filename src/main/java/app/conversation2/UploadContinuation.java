/*
 * Holds the resume state for ConversationKitService.uploadMessage, saving data, a key, a header, a
 * LoginUser target and a value across suspensions. invokeSuspend records the result and marks
 * label with its sign bit as a resume. It then re-enters uploadMessage with a null argument and
 * this frame.
 */
package app.conversation2;

import app.action.LoginUser;
import app.action.RequestHeader;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {
    public Object data;
    public String key;
    public RequestHeader header;
    public Object result;
    public int label;
    public LoginUser target;
    public final ConversationKitService this$0;
    public String value;

    public UploadContinuation(ConversationKitService conversationKitService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = conversationKitService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadMessage(null, this);
    }
}
