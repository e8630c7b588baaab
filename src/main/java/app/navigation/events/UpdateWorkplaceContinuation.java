/*
 * Keeps the suspended state for
 * AddWorkplaceCoordinatorViewModel.handleOrganizationSearchNavigation, namely the owning view
 * model, a delegate slot, the last resumed result, a flags word and an OrganizationSearchFlowType
 * draft held across suspension. Resuming calls that static method with the owner and this object.
 */
package app.navigation.events;

import workplace.effects.OrganizationSearchFlowType;

import continuations.Continuation2;

public final class UpdateWorkplaceContinuation extends Continuation2 {

    public AddWorkplaceCoordinatorViewModel delegate;
    public Object result;
    public int flags;
    public OrganizationSearchFlowType draft;
    public final AddWorkplaceCoordinatorViewModel owner;

    public UpdateWorkplaceContinuation(AddWorkplaceCoordinatorViewModel owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.flags |= Integer.MIN_VALUE;
        return AddWorkplaceCoordinatorViewModel.handleOrganizationSearchNavigation(this.owner, this);
    }
}
