/*
 * Suspended state of the view model's updateAtmDetails, holding the view model in L$0 with the
 * resume point and result. invokeSuspend calls the instance method with this object.
 */
package app.atm.locator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateAtmDetailsContinuation extends ContinuationImpl {
    public final ZalroTecViewModel this$0;
    public ZalroTecViewModel L$0;
    public int label;
    public Object result;

    public UpdateAtmDetailsContinuation(ZalroTecViewModel zalroTecViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = zalroTecViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        // The sign bit flags a resume while the low bits keep the saved resume point.
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;

        h = this.this$0.updateAtmDetails(this);

        return h;
    }
}
