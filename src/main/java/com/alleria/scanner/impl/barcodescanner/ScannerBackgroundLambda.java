/*
 * Function object that renders BarcodeScannerComposables.ScanButton with a spacing fixed at
 * construction. The constructor's changed argument is not kept.
 */
package com.alleria.scanner.impl.barcodescanner;

import kotlin.jvm.functions.Function2;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import kotlin.Unit;

public final class ScannerBackgroundLambda implements Function2 {
    public final float spacing;

    public ScannerBackgroundLambda(int changed, float spacing) {
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Recomputes the flags from the constant 1, ignoring p1's value. The line above only
        // forces p1 to be a non-null Integer, or else it throws.
        int changedFlags = ComposerUtils.updateChangedFlags(1);
        float spacing = this.spacing;
        BarcodeScannerComposables.ScanButton(spacing, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
