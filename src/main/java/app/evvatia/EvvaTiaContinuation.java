/*
 * Holds the resumed value and label for EvvaTiaViewModel.handlePermissionResult, and on each
 * resume re-enters it with null and this object.
 */
package app.evvatia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EvvaTiaContinuation extends ContinuationImpl {
    public EvvaTiaViewModel coordinatorBackup;

    public Object result;

    public int label;

    public final EvvaTiaViewModel coordinator;

    public EvvaTiaContinuation(EvvaTiaViewModel coordinator, ContinuationImpl continuation2) {
        super(continuation2);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit is set on top of whatever lower label bits are already present.
        label |= Integer.MIN_VALUE;
        return EvvaTiaViewModel.handlePermissionResult(coordinator, null, this);
    }
}
