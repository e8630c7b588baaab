package app.galvemex;

import zm.c_2;

/**
 * Holds suspended state for loadMarketplacePreferences, including a boolean kept across
 * suspension.
 */
public final class GalveMexSContinuation extends c_2 {
    public GalveMexCoordinator coordinatorBackup;

    public boolean flag;

    public Object result;

    public int label;

    public final GalveMexCoordinator coordinator;

    public GalveMexSContinuation(GalveMexCoordinator coordinator, c_2 continuation2) {
        super(continuation2);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Top bit of label marks this as a resume rather than a new call.
        label |= Integer.MIN_VALUE;
        return GalveMexCoordinator.loadMarketplacePreferences(coordinator, this);
    }
}
