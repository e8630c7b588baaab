/*
 * Continuation frame for OrganizationSearchViewModel.continueWithSso. It holds the saved event and
 * view model across a suspension and re-enters that method when resumed.
 */
package app.onboarding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JobContinuation extends ContinuationImpl {

    public final OrganizationSearchViewModel viewModel;
    public Object result;
    public int label;
    public ContinueWithSso savedEvent;
    public OrganizationSearchViewModel savedViewModel;

    public JobContinuation(OrganizationSearchViewModel organizationSearchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = organizationSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells continueWithSso that it is being resumed from this frame, not
        // called fresh.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the event. The saved fields in this frame stand in for it.
        return OrganizationSearchViewModel.continueWithSso(this.viewModel, null, this);
    }
}
