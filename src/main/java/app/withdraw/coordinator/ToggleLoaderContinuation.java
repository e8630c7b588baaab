/*
 * Keeps a paused toggleLoader call, with slots for two objects, an Either, a boolean and an int;
 * resuming re-enters the static toggleLoader with this object.
 */
package app.withdraw.coordinator;

import com.alleria.networking.api.models.Either;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of WithdrawCoordinatorViewModel.toggleLoader.
public final class ToggleLoaderContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Either L$2;
    public boolean Z$0;
    public int I$0;
    public Object result;
    public int label;
    public final WithdrawCoordinatorViewModel this$0;

    public ToggleLoaderContinuation(WithdrawCoordinatorViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The boolean argument is always false on resume, whatever Z$0 holds.
        return WithdrawCoordinatorViewModel.toggleLoader(this.this$0, false, this);
    }
}
