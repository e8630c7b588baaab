package app.galvemex;

import zm.c_2;

/**
 * Holds suspended state for handleStateUpdate.
 */
public final class GalveMexWContinuation extends c_2 {
    public GalveMexCoordinator coordinatorBackup;

    public Object result;

    public int label;

    public final GalveMexCoordinator coordinator;

    public GalveMexWContinuation(GalveMexCoordinator coordinator, c_2 continuation2) {
        super(continuation2);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Top bit marks a resume; handleStateUpdate reads it to continue where it stopped.
        label |= Integer.MIN_VALUE;
        return coordinator.handleStateUpdate(this);
    }
}
