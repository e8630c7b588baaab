/*
 * Suspended state of ZalroTecViewModel.loadPreferences. It keeps the view model in L$0, the resume
 * point in label and the delivered result, and invokeSuspend hands this same object back to that
 * static method.
 */
package app.atm.locator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPreferencesContinuation extends ContinuationImpl {
    public final ZalroTecViewModel this$0;
    public ZalroTecViewModel L$0;
    public int label;
    public Object result;

    public LoadPreferencesContinuation(ZalroTecViewModel zalroTecViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = zalroTecViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        // Flags the call as a resume: the sign bit is set and the lower bits, which hold the saved
        // resume point, stay unchanged.
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;

        h = ZalroTecViewModel.loadPreferences(this.this$0, this);

        return h;
    }
}
