/*
 * Suspended state of ZalroTecViewModel.onLocationEnabledChanged. Besides the view model, it keeps
 * two boolean slots, Z$0 and Z$1, plus the resume point and the incoming result.
 */
package app.atm.locator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OnLocationEnabledChangedContinuation extends ContinuationImpl {
    public final ZalroTecViewModel this$0;
    public ZalroTecViewModel L$0;
    public boolean Z$0;
    public boolean Z$1;
    public int label;
    public Object result;

    public OnLocationEnabledChangedContinuation(ZalroTecViewModel zalroTecViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = zalroTecViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;

        // Passes false for the flag argument, so on resume the flags this frame carries are the
        // ones saved in Z$0 and Z$1.
        h = ZalroTecViewModel.onLocationEnabledChanged(this.this$0, false, this);

        return h;
    }
}
