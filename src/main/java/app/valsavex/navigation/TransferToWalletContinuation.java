/*
 * Suspended state of ValsaVexCoordinatorViewModel.transferToWallet. It keeps three general object
 * slots, an Either result in L$3, an int slot, the resume point and the incoming result.
 */
package app.valsavex.navigation;

import com.alleria.networking.api.models.Either;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransferToWalletContinuation extends ContinuationImpl {
    public final ValsaVexCoordinatorViewModel this$0;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Either L$3;
    public int I$0;
    public int label;
    public Object result;

    public TransferToWalletContinuation(ValsaVexCoordinatorViewModel valsaVexCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = valsaVexCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        // The sign bit marks a resume; the low bits still name where transferToWallet paused.
        this.label |= Integer.MIN_VALUE;
        h = ValsaVexCoordinatorViewModel.transferToWallet(this.this$0, this);
        return h;
    }
}
