/*
 * Suspended state of ZalroTecViewModel.onAtmClusterSelected. It keeps the view model in L$0, an
 * OnResumeEvent in L$1, the resume point in label and the incoming result.
 */
package app.atm.locator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OnAtmClusterSelectedContinuation extends ContinuationImpl {
    public final ZalroTecViewModel this$0;
    public ZalroTecViewModel L$0;
    public OnResumeEvent L$1;
    public int label;
    public Object result;

    public OnAtmClusterSelectedContinuation(ZalroTecViewModel zalroTecViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = zalroTecViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;

        // The event argument is null, so a resumed call can only get its input back from the
        // fields kept here.
        h = ZalroTecViewModel.onAtmClusterSelected(this.this$0, null, this);

        return h;
    }
}
