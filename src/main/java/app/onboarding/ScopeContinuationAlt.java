/*
 * Continuation frame for the static searchOrganizations. It keeps the view model through a
 * suspension and re-enters that method with itself when resumed.
 */
package app.onboarding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopeContinuationAlt extends ContinuationImpl {

    public final OrganizationSearchViewModel viewModel;
    public Object result;
    public int label;
    public OrganizationSearchViewModel savedViewModel;

    public ScopeContinuationAlt(OrganizationSearchViewModel organizationSearchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = organizationSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The view model is passed explicitly because searchOrganizations is static.
        return OrganizationSearchViewModel.searchOrganizations(this.viewModel, this);
    }
}
