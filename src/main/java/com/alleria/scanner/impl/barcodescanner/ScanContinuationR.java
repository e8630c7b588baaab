/*
 * Holds the suspended state of BarcodeScannerViewModel.emitBarcodeFromUri between suspension
 * points. Resuming stores the value in result and re-enters that method with this object.
 */
package com.alleria.scanner.impl.barcodescanner;

import app.coroutines.Continuation2;

public final class ScanContinuationR extends Continuation2 {
    public String key;
    public int label;
    public BarcodeScannerViewModel scanner;
    public Object result;
    public final BarcodeScannerViewModel owner;

    public ScanContinuationR(BarcodeScannerViewModel barcodeScannerViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = barcodeScannerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters the method with null as its second argument and this object as the
        // continuation, and returns whatever it returns.
        return BarcodeScannerViewModel.emitBarcodeFromUri(this.owner, null, this);
    }

}
