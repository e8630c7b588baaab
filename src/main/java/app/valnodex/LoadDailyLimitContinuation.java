/*
 * Frame for a suspended ValnoDexViewModel.loadDailyLimit call, with an int slot and three object
 * slots; invokeSuspend stores the resumed value and re-enters the static method with the owning
 * view model.
 */
package app.valnodex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDailyLimitContinuation extends ContinuationImpl {
    public int I$0;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final ValnoDexViewModel this$0;

    public LoadDailyLimitContinuation(ValnoDexViewModel valnoDexViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = valnoDexViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return ValnoDexViewModel.loadDailyLimit(this.this$0, null, this);
    }
}
