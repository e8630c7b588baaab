/*
 * Keeps the suspended state for AddWorkplaceCoordinatorViewModel.saveLocationId, namely the owning
 * view model, a delegate slot, the last resumed result and a flags word. Resuming calls the
 * owner's saveLocationId with null and this object as continuation.
 */
package app.navigation.events;

import continuations.Continuation2;

public final class FinishOnboardingContinuation extends Continuation2 {

    public AddWorkplaceCoordinatorViewModel delegate;
    public Object result;
    public int flags;
    public final AddWorkplaceCoordinatorViewModel owner;

    public FinishOnboardingContinuation(AddWorkplaceCoordinatorViewModel owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.saveLocationId(null, this);
    }
}
