/*
 * Keeps the suspended state for AddWorkplaceCoordinatorViewModel.handleGenericSimpleOutput, namely
 * the owning view model, a delegate slot, the last resumed result and a flags word. Resuming calls
 * that static method with the owner, null and this object as continuation.
 */
package app.navigation.events;

import continuations.Continuation2;

public final class ContinueToNextStepContinuation extends Continuation2 {

    public AddWorkplaceCoordinatorViewModel delegate;
    public Object result;
    public int flags;
    public final AddWorkplaceCoordinatorViewModel owner;

    public ContinueToNextStepContinuation(AddWorkplaceCoordinatorViewModel owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.flags |= Integer.MIN_VALUE;
        return AddWorkplaceCoordinatorViewModel.handleGenericSimpleOutput(this.owner, null, this);
    }
}
