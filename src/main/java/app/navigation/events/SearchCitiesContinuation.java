/*
 * Keeps the suspended state for AddWorkplaceCoordinatorViewModel.navigateToPasscode, namely the
 * owning view model, a delegate slot, the last resumed result, a flags word and a query string
 * held across suspension. Resuming calls that static method with the owner, null and this object.
 */
package app.navigation.events;

import continuations.Continuation2;

public final class SearchCitiesContinuation extends Continuation2 {

    public AddWorkplaceCoordinatorViewModel delegate;
    public Object result;
    public int flags;
    public String query;
    public final AddWorkplaceCoordinatorViewModel owner;

    public SearchCitiesContinuation(AddWorkplaceCoordinatorViewModel owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.flags |= Integer.MIN_VALUE;
        return AddWorkplaceCoordinatorViewModel.navigateToPasscode(this.owner, null, this);
    }
}
