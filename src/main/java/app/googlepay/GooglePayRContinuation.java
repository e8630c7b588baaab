/*
 * Stores the resumed value and label, then re-enters
 * GooglePayCoordinatorViewModel.handleAddCardOutput with the coordinator, null and itself. The
 * completion goes to the superclass.
 */
package app.googlepay;

import zm.c_2;

public final class GooglePayRContinuation extends c_2 {
    public Object result;

    public int label;

    public final GooglePayCoordinatorViewModel coordinator;

    public GooglePayRContinuation(GooglePayCoordinatorViewModel coordinator, c_2 completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GooglePayCoordinatorViewModel.handleAddCardOutput(coordinator, null, this);
    }
}
