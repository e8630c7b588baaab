/*
 * Holds the suspended state of BarcodeScannerViewModel.handlePermissionResult. Resuming saves the
 * delivered value in result and re-enters that method with this object.
 */
package com.alleria.scanner.impl.barcodescanner;

import app.coroutines.Continuation2;

public final class ScanContinuationS extends Continuation2 {
    public int label;
    public BarcodeScannerViewModel scanner;
    public Object result;
    public final BarcodeScannerViewModel owner;

    public ScanContinuationS(BarcodeScannerViewModel barcodeScannerViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = barcodeScannerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        // Passes null as the second argument on re-entry; the method's return value is passed
        // straight back.
        return BarcodeScannerViewModel.handlePermissionResult(this.owner, null, this);
    }

}
