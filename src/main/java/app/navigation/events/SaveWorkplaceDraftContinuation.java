/*
 * Keeps the suspended state for AddWorkplaceCoordinatorViewModel.handleOrganizationSearchOutput,
 * namely the owning view model, a delegate slot, the last resumed result, a flags word and an
 * EffectContract draft kept across suspension. Resuming calls that static method with the owner,
 * null and this object.
 */
package app.navigation.events;

import workplace.effects.EffectContract;

import continuations.Continuation2;

public final class SaveWorkplaceDraftContinuation extends Continuation2 {

    public AddWorkplaceCoordinatorViewModel delegate;
    public Object result;
    public int flags;
    public EffectContract draft;
    public final AddWorkplaceCoordinatorViewModel owner;

    public SaveWorkplaceDraftContinuation(AddWorkplaceCoordinatorViewModel owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.flags |= Integer.MIN_VALUE;
        return AddWorkplaceCoordinatorViewModel.handleOrganizationSearchOutput(this.owner, null, this);
    }
}
