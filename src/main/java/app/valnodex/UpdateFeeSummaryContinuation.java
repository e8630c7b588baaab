/*
 * Frame for a suspended ValnoDexViewModel.updateFeeSummary call, with slots for two ints, the view
 * model, an InNetworkAtmFeeInfo, two AtmLimit values and two strings; invokeSuspend stores the
 * resumed value and re-enters the static method with itself.
 */
package app.valnodex;

import com.alleria.models.api.atmfee.InNetworkAtmFeeInfo;
import com.alleria.models.api.wallet.AtmLimit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateFeeSummaryContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public ValnoDexViewModel L$0;
    public InNetworkAtmFeeInfo L$1;
    public AtmLimit L$2;
    public AtmLimit L$3;
    public String L$4;
    public String L$5;
    public Object result;
    public int label;
    public final ValnoDexViewModel this$0;

    public UpdateFeeSummaryContinuation(ValnoDexViewModel valnoDexViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = valnoDexViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both middle arguments go in as null; only the view model and this object are non-null.
        return ValnoDexViewModel.updateFeeSummary(this.this$0, null, null, this);
    }
}
