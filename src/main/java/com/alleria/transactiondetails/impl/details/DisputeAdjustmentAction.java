/*
 * Function2 that draws DetailsScreens.ActionButton with its two stored ints, Function0 callback
 * and defaults. It passes changedFlags(1) as the change mask and always returns Unit.
 */
package com.alleria.transactiondetails.impl.details;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import kotlin.Unit;

public final class DisputeAdjustmentAction implements Function2 {
    public final int defaults;
    public final int trackingId;
    public final int adjustmentId;
    public final Function0 trackingIdArg;

    /**
     * changed is dropped. defaults is forwarded unchanged as ActionButton's last argument.
     */
    public DisputeAdjustmentAction(int trackingId, int adjustmentId, Function0 callback, int changed, int defaults) {
        this.trackingId = trackingId;
        this.adjustmentId = adjustmentId;
        this.trackingIdArg = callback;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object composer) {
        Composer it = (Composer) obj;
        ((Number) composer).intValue();
        int adjustmentId = ComposerUtils.changedFlags(1);
        DetailsScreens.ActionButton(this.trackingId, this.adjustmentId, this.trackingIdArg, it, adjustmentId, this.defaults);
        return Unit.INSTANCE;
    }
}
