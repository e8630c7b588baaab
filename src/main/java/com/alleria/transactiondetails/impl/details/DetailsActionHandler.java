/*
 * Function2 that, given a Composer, draws one details screen for a stored transaction model and
 * Function1 callback. The screen is picked by the integer passed as the constructor's last
 * argument.
 */
package com.alleria.transactiondetails.impl.details;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import kotlin.Unit;

public final class DetailsActionHandler implements Function2 {
    public final int trackingId;
    public final TransactionModel model;
    public final Function1 trackingIdArg;

    /**
     * changed is not stored. variant becomes trackingId, which selects the branch in invoke.
     */
    public DetailsActionHandler(TransactionModel model, Function1 callback, int changed, int variant) {
        this.trackingId = variant;
        this.model = model;
        this.trackingIdArg = callback;
    }

    @Override
    public final Object invoke(Object obj, Object composer) {
        Composer it = (Composer) obj;
        int trackingId = this.trackingId;
        ((Number) composer).intValue();
        // 0 draws TransactionDetailsScreen, 1 draws TransactionContent, and 2 or any other value
        // draws MerchantDetails. Each branch passes changedFlags(1) and returns Unit; the second
        // invoke argument is read but not used.
        switch (trackingId) {
            case 0:
                trackingId = ComposerUtils.changedFlags(1);
                DetailsScreens.TransactionDetailsScreen(this.model, this.trackingIdArg, it, trackingId);
                return Unit.INSTANCE;
            case 1:
                trackingId = ComposerUtils.changedFlags(1);
                DetailsScreens.TransactionContent(this.model, this.trackingIdArg, it, trackingId);
                return Unit.INSTANCE;
            case 2:
                trackingId = ComposerUtils.changedFlags(1);
                DetailsScreens.MerchantDetails(this.model, this.trackingIdArg, it, trackingId);
                return Unit.INSTANCE;
            default:
                trackingId = ComposerUtils.changedFlags(1);
                DetailsScreens.MerchantDetails(this.model, this.trackingIdArg, it, trackingId);
                return Unit.INSTANCE;
        }
    }
}
