/*
 * Holds the resumed value and label for the static
 * GooglePayCoordinatorViewModel.handleCoordinatorState, and on each resume passes it the
 * coordinator and this object.
 */
package app.googlepay;

import zm.c_2;

public final class GooglePaySContinuation extends c_2 {
    public GooglePayCoordinatorViewModel coordinatorBackup;

    public Object result;

    public int label;

    public final GooglePayCoordinatorViewModel coordinator;

    public GooglePaySContinuation(GooglePayCoordinatorViewModel coordinator, c_2 completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GooglePayCoordinatorViewModel.handleCoordinatorState(coordinator, this);
    }
}
