/*
 * Continuation frame for handleEvent. It saves a value and the view model across a suspension and
 * calls handleEvent again with itself when resumed.
 */
package app.onboarding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {

    public final OrganizationSearchViewModel viewModel;
    public Object result;
    public int label;
    public Object savedValue;
    public OrganizationSearchViewModel savedViewModel;

    public StepContinuation(OrganizationSearchViewModel organizationSearchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = organizationSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null for the event, since the frame carries the state needed to continue.
        return this.viewModel.handleEvent(null, this);
    }
}
