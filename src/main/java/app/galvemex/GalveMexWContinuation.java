/*
 * Holds the resumed value and label for GalveMexCoordinator.handleStateUpdate, and on each resume
 * re-enters it with this object as its only argument.
 */
package app.galvemex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GalveMexWContinuation extends ContinuationImpl {
    public GalveMexCoordinator coordinatorBackup;

    public Object result;

    public int label;

    public final GalveMexCoordinator coordinator;

    public GalveMexWContinuation(GalveMexCoordinator coordinator, ContinuationImpl continuation2) {
        super(continuation2);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return coordinator.handleStateUpdate(this);
    }
}
