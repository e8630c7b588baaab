/*
 * Holds the resumed value and label for the static GalveMexCoordinator.loadMarketplacePreferences,
 * and on each resume passes it the coordinator and this object. Nothing here touches flag.
 */
package app.galvemex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GalveMexSContinuation extends ContinuationImpl {
    public GalveMexCoordinator coordinatorBackup;

    public boolean flag;

    public Object result;

    public int label;

    public final GalveMexCoordinator coordinator;

    public GalveMexSContinuation(GalveMexCoordinator coordinator, ContinuationImpl continuation2) {
        super(continuation2);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return GalveMexCoordinator.loadMarketplacePreferences(coordinator, this);
    }
}
