/*
 * Function2 that draws a header for a stored transaction model using the Composer it receives. A
 * variant of 0 draws AmountHeader, and any other value draws TransactionHeader. Both pass
 * changedFlags(1) and return Unit.
 */
package com.alleria.transactiondetails.impl.details;

import kotlin.jvm.functions.Function2;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import kotlin.Unit;

public final class DetailsLoadHandler implements Function2 {
    public final int variant;
    public final TransactionModel model;

    /**
     * flags is not kept; only model and variant affect which header is drawn and with what data.
     */
    public DetailsLoadHandler(TransactionModel model, int flags, int variant) {
        this.variant = variant;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj, Object composer) {
        Composer it = (Composer) obj;
        int variant = this.variant;
        ((Number) composer).intValue();
        Unit unit;
        switch (variant) {
            case 0:
                variant = ComposerUtils.changedFlags(1);
                DetailsScreens.AmountHeader(this.model, it, variant);
                unit = Unit.INSTANCE;
                return unit;
            default:
                variant = ComposerUtils.changedFlags(1);
                DetailsScreens.TransactionHeader(this.model, it, variant);
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
