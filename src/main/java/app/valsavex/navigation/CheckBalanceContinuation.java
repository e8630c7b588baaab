/*
 * Suspended state of ValsaVexCoordinatorViewModel.checkBalance. It holds two general object slots,
 * a BalanceCheckData, an int slot, the resume point and the incoming result, and invokeSuspend
 * re-enters the static method with this frame.
 */
package app.valsavex.navigation;

import com.alleria.models.api.valsavex.BalanceCheckData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckBalanceContinuation extends ContinuationImpl {
    public final ValsaVexCoordinatorViewModel this$0;
    public Object L$0;
    public Object L$1;
    public BalanceCheckData L$2;
    public int I$0;
    public int label;
    public Object result;

    public CheckBalanceContinuation(ValsaVexCoordinatorViewModel valsaVexCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = valsaVexCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        // Sets only the sign bit, so the resume point in the low bits survives and the call is
        // marked as a resume.
        this.label |= Integer.MIN_VALUE;
        h = ValsaVexCoordinatorViewModel.checkBalance(this.this$0, null, this);
        return h;
    }
}
