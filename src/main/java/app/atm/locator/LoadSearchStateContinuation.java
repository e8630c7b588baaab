/*
 * Suspended state of the view model's loadSearchState, kept in label, result and L$0. Unlike the
 * frames that call static entry points, invokeSuspend resumes through the instance method.
 */
package app.atm.locator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSearchStateContinuation extends ContinuationImpl {
    public final ZalroTecViewModel this$0;
    public ZalroTecViewModel L$0;
    public int label;
    public Object result;

    public LoadSearchStateContinuation(ZalroTecViewModel zalroTecViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = zalroTecViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        // The sign bit marks a resume, and the low bits still hold where loadSearchState stopped.
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;

        h = this.this$0.loadSearchState(this);

        return h;
    }
}
