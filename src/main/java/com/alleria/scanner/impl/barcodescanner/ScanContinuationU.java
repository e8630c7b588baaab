/*
 * Holds the suspended state of BarcodeScannerViewModel.requestAppSettings. Resuming stores the
 * delivered value in result and re-enters that method with this object.
 */
package com.alleria.scanner.impl.barcodescanner;

import app.coroutines.Continuation2;

public final class ScanContinuationU extends Continuation2 {
    public int label;
    public BarcodeScannerViewModel scanner;
    public Object result;
    public final BarcodeScannerViewModel owner;

    public ScanContinuationU(BarcodeScannerViewModel barcodeScannerViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = barcodeScannerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        // Only the owner and this object are passed; the method's result goes back to the caller.
        return BarcodeScannerViewModel.requestAppSettings(this.owner, this);
    }

}
