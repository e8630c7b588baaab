/*
 * Holds the resume point and the delivered result for
 * ValsaVexCoordinatorViewModel.handleGarreVoOutput, and invokeSuspend calls that static method
 * again with this frame.
 */
package app.valsavex.navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine state for handleGarreVoOutput; keeps the view model across suspension.
 */
public final class HandleGarreVoOutputContinuation extends ContinuationImpl {
    public final ValsaVexCoordinatorViewModel this$0;
    public ValsaVexCoordinatorViewModel L$0;
    public int label;
    public Object result;

    public HandleGarreVoOutputContinuation(ValsaVexCoordinatorViewModel valsaVexCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = valsaVexCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        // Setting the sign bit leaves the low resume-point bits intact and marks the re-entry as a
        // resume; the output argument passed is null.
        this.label |= Integer.MIN_VALUE;
        h = ValsaVexCoordinatorViewModel.handleGarreVoOutput(this.this$0, null, this);
        return h;
    }
}
