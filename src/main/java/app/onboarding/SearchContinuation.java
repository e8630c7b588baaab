/*
 * Continuation frame for loadOrganizations. It holds the intermediate values, the state holder,
 * and the loop counters that method needs after a suspension, then re-enters it when resumed.
 */
package app.onboarding;

import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchStateHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchContinuation extends ContinuationImpl {

    public final OrganizationSearchViewModel viewModel;
    public Object result;
    public int label;
    /**
     * These fields, along with savedIndex and savedCount, let loadOrganizations continue mid-loop
     * after a suspension.
     */
    public Object savedFirst;
    public Object savedSecond;
    public OrganizationSearchStateHolder stateHolder;
    public int savedIndex;
    public int savedCount;

    public SearchContinuation(OrganizationSearchViewModel organizationSearchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = organizationSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument, and the method reads its progress back from this
        // frame.
        return this.viewModel.loadOrganizations(null, this);
    }
}
