/*
 * Keeps the state of one NoLocationsViewModel.fetchLocations call while it is suspended, and on
 * resume passes itself back into that static method.
 */
package app.onboarding.nolocations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NavigateContinuation extends ContinuationImpl {
    public NoLocationsViewModel owner;
    public Object result;
    public int state;
    public Object value;
    public int label;
    public final NoLocationsViewModel viewModel;

    public NavigateContinuation(NoLocationsViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The resumed value is stored in value, not in result, which stays a separate slot.
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        // The static method is re-entered with the stored viewModel and this continuation.
        return NoLocationsViewModel.fetchLocations(this.viewModel, this);
    }
}
