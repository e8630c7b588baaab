/*
 * Keeps the suspended state for AddWorkplaceCoordinatorViewModel.fetchUnauthenticatedLocation,
 * namely three untyped slots and an int label held across suspension, plus the last resumed result
 * and a flags word. Resuming calls that static method with the owner and this object.
 */
package app.navigation.events;

import continuations.Continuation2;

public final class LoadWorkplacesContinuation extends Continuation2 {

    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;
    public int label;
    public Object result;
    public int flags;
    public final AddWorkplaceCoordinatorViewModel owner;

    public LoadWorkplacesContinuation(AddWorkplaceCoordinatorViewModel owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.flags |= Integer.MIN_VALUE;
        return AddWorkplaceCoordinatorViewModel.fetchUnauthenticatedLocation(this.owner, this);
    }
}
