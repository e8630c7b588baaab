/*
 * Suspended state of ValsaVexCoordinatorViewModel.handleConfirmationOutput. It keeps the view
 * model, a ConfirmationState and a String in L$0 to L$2, along with the resume point and the
 * incoming result.
 */
package app.valsavex.navigation;

import com.alleria.wallet.valsavex.impl.transfer.confirmation.ConfirmationState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleConfirmationOutputContinuation extends ContinuationImpl {
    public final ValsaVexCoordinatorViewModel this$0;
    public ValsaVexCoordinatorViewModel L$0;
    public ConfirmationState L$1;
    public String L$2;
    public int label;
    public Object result;

    public HandleConfirmationOutputContinuation(ValsaVexCoordinatorViewModel valsaVexCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = valsaVexCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null for the output argument; the ConfirmationState and String saved in L$1 and
        // L$2 are the values kept across the pause.
        h = ValsaVexCoordinatorViewModel.handleConfirmationOutput(this.this$0, null, this);
        return h;
    }
}
