/*
 * Frame for a suspended ValnoDexViewModel.fetchAtmFeeInfo call, with slots for an int, two objects
 * and an AtmLimitInfo; invokeSuspend keeps the resumed value and calls the static method again.
 */
package app.valnodex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAtmFeeInfoContinuation extends ContinuationImpl {
    public int I$0;
    public Object L$0;
    public AtmLimitInfo L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final ValnoDexViewModel this$0;

    public FetchAtmFeeInfoContinuation(ValnoDexViewModel valnoDexViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = valnoDexViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return ValnoDexViewModel.fetchAtmFeeInfo(this.this$0, null, this);
    }
}
