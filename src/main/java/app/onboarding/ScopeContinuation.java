/*
 * Continuation frame for loadEmployerPreferences. It saves the view model across a suspension and
 * calls that method again when resumed.
 */
package app.onboarding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopeContinuation extends ContinuationImpl {

    public final OrganizationSearchViewModel viewModel;
    public Object result;
    public int label;
    public OrganizationSearchViewModel savedViewModel;

    public ScopeContinuation(OrganizationSearchViewModel organizationSearchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = organizationSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Calls the instance method with this frame, so the method can continue from the stored
        // label.
        return this.viewModel.loadEmployerPreferences(this);
    }
}
