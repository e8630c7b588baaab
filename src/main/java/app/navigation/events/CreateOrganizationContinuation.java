/*
 * Keeps the suspended state for
 * AddWorkplaceCoordinatorViewModel.navigateToCitySearchForOrganization, namely the owning view
 * model, a delegate slot, the resumed result and a flags word. It also holds an Organization and
 * its Long id across the suspension. Resuming calls the owner's method with null and this object.
 */
package app.navigation.events;

import com.alleria.models.api.organizations.Organization;

import continuations.Continuation2;

public final class CreateOrganizationContinuation extends Continuation2 {

    public AddWorkplaceCoordinatorViewModel delegate;
    public Object result;
    public int flags;
    public Organization organization;
    public Long organizationId;
    public final AddWorkplaceCoordinatorViewModel owner;

    public CreateOrganizationContinuation(AddWorkplaceCoordinatorViewModel owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.navigateToCitySearchForOrganization(null, this);
    }
}
