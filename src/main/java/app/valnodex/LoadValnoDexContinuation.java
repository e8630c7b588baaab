/*
 * Frame for a suspended ValnoDexViewModel.loadValnoDex call; on resumption it saves the incoming
 * value, flags label and calls the static method with the owning view model, false and itself.
 */
package app.valnodex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for the suspended loadValnoDex call, including two ints and a flag.
 */
public final class LoadValnoDexContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public boolean Z$0;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final ValnoDexViewModel this$0;

    public LoadValnoDexContinuation(ValnoDexViewModel valnoDexViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = valnoDexViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps label's low bits: 0 becomes 0x80000000 and 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return ValnoDexViewModel.loadValnoDex(this.this$0, false, this);
    }
}
