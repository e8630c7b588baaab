package com.alleria.scanner.impl.barcodescanner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import kotlin.Unit;

/**
 * Function object that renders BarcodeScannerComposables.ActionChip with flags, a state callback
 * and a dimension captured at construction. The constructor's changed argument is dropped.
 */
public final class ScannerContentLambda implements Function2 {
    public final int flags;
    public final Function0 state;

    public final float dimension;

    public ScannerContentLambda(int flags, Function0 state, float dimension, int changed) {
        this.flags = flags;
        this.state = state;
        this.dimension = dimension;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The flags come from the constant 1 no matter what p1 holds. p1 is only checked to be a
        // non-null Integer, which throws otherwise.
        int changedFlags = ComposerUtils.updateChangedFlags(0b1);
        int flags = this.flags;
        Function0 state = this.state;
        float dimension = this.dimension;
        BarcodeScannerComposables.ActionChip(flags, state, dimension, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
