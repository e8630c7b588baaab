/*
 * Suspended state of ZalroTecViewModel.updateFilter, keeping the view model in L$0, the resume
 * point in label and the incoming result.
 */
package app.atm.locator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateFilterContinuation extends ContinuationImpl {
    public final ZalroTecViewModel this$0;
    public ZalroTecViewModel L$0;
    public int label;
    public Object result;

    public UpdateFilterContinuation(ZalroTecViewModel zalroTecViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = zalroTecViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;

        // Re-enters with null and false for the two arguments; this frame saves no copy of them,
        // only the view model.
        h = ZalroTecViewModel.updateFilter(this.this$0, null, false, this);

        return h;
    }
}
