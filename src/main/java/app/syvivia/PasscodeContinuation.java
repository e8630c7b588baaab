package app.syvivia;

import app.models.NTuple2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state for syviVia, holding saved locals and a tuple between steps.
 */
public final class PasscodeContinuation extends ContinuationImpl  {

    public int label;

    public Object result;

    public final SyviViaCoordinatorViewModel viewModel;

    public Object value;

    public Object secondValue;

    public NTuple2 tuple;

    public int savedInt;

    public PasscodeContinuation(SyviViaCoordinatorViewModel syviViaCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = syviViaCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks re-entry, so syviVia resumes from label with the saved locals.
        this.label |= Integer.MIN_VALUE;
        return SyviViaCoordinatorViewModel.syviVia(this.viewModel, null, this);
    }
}
