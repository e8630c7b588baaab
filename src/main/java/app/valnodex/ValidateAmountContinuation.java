/*
 * Frame for a suspended ValnoDexViewModel.validateAmount call holding the view model and a string;
 * invokeSuspend records the resumed value and calls validateAmount again with null and itself.
 */
package app.valnodex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateAmountContinuation extends ContinuationImpl {
    public ValnoDexViewModel L$0;
    public String L$1;
    public Object result;
    public int label;
    public final ValnoDexViewModel this$0;

    public ValidateAmountContinuation(ValnoDexViewModel valnoDexViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = valnoDexViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 2 turns into 0x80000002 with its low bits kept.
        this.label |= Integer.MIN_VALUE;
        return ValnoDexViewModel.validateAmount(this.this$0, null, this);
    }
}
