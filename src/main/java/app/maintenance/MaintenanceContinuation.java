package app.maintenance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the suspended state of handleFinish between resumptions.
 */
public final class MaintenanceContinuation extends ContinuationImpl {
    public ActiveMaintenanceViewModel savedViewModel;
    public Object result;
    public int label;
    public final ActiveMaintenanceViewModel viewModel;

    public MaintenanceContinuation(ActiveMaintenanceViewModel activeMaintenanceViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = activeMaintenanceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so handleFinish reuses this
        // continuation instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        return ActiveMaintenanceViewModel.handleFinish(this.viewModel, null, this);
    }
}
