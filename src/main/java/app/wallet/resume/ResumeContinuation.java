/*
 * Carries the suspended state of ResumeHandler.handleResume: the handler, a label and the last
 * result. When resumed, it re-enters handleResume with itself.
 */
package app.wallet.resume;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ResumeHandler this$0;

    public ResumeContinuation(ResumeHandler resumeHandler, ContinuationImpl completion) {
        super(completion);
        this.this$0 = resumeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit turns a label of 1 into -2147483647, and the low bits keep their
        // value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleResume(null, null, null, this);
    }
}
