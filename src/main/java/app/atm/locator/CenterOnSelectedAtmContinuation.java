/*
 * Holds the suspended state of ZalroTecViewModel.centerOnSelectedAtm: the view model in L$0, a
 * ZalroTecStateHolder in L$1, the resume point in label and the last delivered result.
 * invokeSuspend re-enters that static method with this same object.
 */
package app.atm.locator;

import com.alleria.wallet.atm.impl.locator.ZalroTecStateHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CenterOnSelectedAtmContinuation extends ContinuationImpl {
    public final ZalroTecViewModel this$0;
    public ZalroTecViewModel L$0;
    public ZalroTecStateHolder L$1;
    public int label;
    public Object result;

    public CenterOnSelectedAtmContinuation(ZalroTecViewModel zalroTecViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = zalroTecViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        // Sets the sign bit and keeps the low resume-point bits, so the next call is marked as a
        // resume of this frame rather than a fresh start.
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;

        h = ZalroTecViewModel.centerOnSelectedAtm(this.this$0, this);

        return h;
    }
}
