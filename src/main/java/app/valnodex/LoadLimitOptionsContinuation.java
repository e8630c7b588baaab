/*
 * Frame for a suspended ValnoDexViewModel.loadLimitOptions call with one view-model slot;
 * invokeSuspend records the resumed value and calls the static method again, passing the owning
 * view model and itself.
 */
package app.valnodex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadLimitOptionsContinuation extends ContinuationImpl {
    public ValnoDexViewModel L$0;
    public Object result;
    public int label;
    public final ValnoDexViewModel this$0;

    public LoadLimitOptionsContinuation(ValnoDexViewModel valnoDexViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = valnoDexViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return ValnoDexViewModel.loadLimitOptions(this.this$0, this);
    }
}
