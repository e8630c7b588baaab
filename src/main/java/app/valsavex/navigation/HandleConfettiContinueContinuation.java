/*
 * Suspended state of ValsaVexCoordinatorViewModel.handleConfettiContinue, keeping the view model
 * in L$0, the resume point and the incoming result.
 */
package app.valsavex.navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleConfettiContinueContinuation extends ContinuationImpl {
    public final ValsaVexCoordinatorViewModel this$0;
    public ValsaVexCoordinatorViewModel L$0;
    public int label;
    public Object result;

    public HandleConfettiContinueContinuation(ValsaVexCoordinatorViewModel valsaVexCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = valsaVexCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The output argument is null on re-entry; the sign bit set just above tells the method
        // this is a resume.
        h = ValsaVexCoordinatorViewModel.handleConfettiContinue(this.this$0, null, this);
        return h;
    }
}
