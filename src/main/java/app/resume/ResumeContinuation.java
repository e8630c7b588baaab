/*
 * Carries InNetworkAtmFeeInfoFetcher.fetchInNetworkAtmFeeInfo's state across a suspension.
 * invokeSuspend stores the resumed result and sets label's sign bit, leaving the low bits as they
 * were. It then resumes by calling fetchInNetworkAtmFeeInfo again with this object as its only
 * argument.
 */
package app.resume;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final InNetworkAtmFeeInfoFetcher this$0;

    public ResumeContinuation(InNetworkAtmFeeInfoFetcher inNetworkAtmFeeInfoFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = inNetworkAtmFeeInfoFetcher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchInNetworkAtmFeeInfo(this);
    }
}
