/*
 * Holds the resumed value and label for GalveMexCoordinator.handleIntroOutput, and on each resume
 * re-enters it with null and this object.
 */
package app.galvemex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GalveMexRContinuation extends ContinuationImpl {
    public GalveMexCoordinator coordinatorBackup;

    public Object result;

    public int label;

    public final GalveMexCoordinator coordinator;

    public GalveMexRContinuation(GalveMexCoordinator coordinator, ContinuationImpl continuation2) {
        super(continuation2);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label and leaves its lower bits unchanged before re-entry.
        label |= Integer.MIN_VALUE;
        return coordinator.handleIntroOutput(null, this);
    }
}
