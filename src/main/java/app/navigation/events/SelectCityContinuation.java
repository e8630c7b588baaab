/*
 * Keeps the suspended state for AddWorkplaceCoordinatorViewModel.handleCitySearchOutput, namely
 * the owning view model, a delegate slot, the last resumed result, a flags word and the
 * CitySearchOutput$Continue selection held across suspension. Resuming calls that static method
 * with the owner, null and this object as continuation.
 */
package app.navigation.events;

import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput$Continue;

import continuations.Continuation2;

public final class SelectCityContinuation extends Continuation2 {

    public AddWorkplaceCoordinatorViewModel delegate;
    public Object result;
    public int flags;
    public CitySearchOutput$Continue selection;
    public final AddWorkplaceCoordinatorViewModel owner;

    public SelectCityContinuation(AddWorkplaceCoordinatorViewModel owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.flags |= Integer.MIN_VALUE;
        return AddWorkplaceCoordinatorViewModel.handleCitySearchOutput(this.owner, null, this);
    }
}
