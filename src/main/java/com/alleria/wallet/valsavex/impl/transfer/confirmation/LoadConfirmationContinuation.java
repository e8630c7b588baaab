/*
 * Holds the suspended state of ValsaVexTransferConfirmationViewModel.loadState. Unlike the other
 * continuations, it stores the resumed value in data and spills only a view model.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadConfirmationContinuation extends ContinuationImpl {
    // Value kept across suspension points.
    public ValsaVexTransferConfirmationViewModel spilledViewModel;

    /**
     * Receives the value passed to invokeSuspend on resumption.
     */
    public Object data;

    public int resultFlags;

    public final ValsaVexTransferConfirmationViewModel owner;

    public LoadConfirmationContinuation(ValsaVexTransferConfirmationViewModel valsaVexTransferConfirmationViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = valsaVexTransferConfirmationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The sign bit marks a resumed call.
        this.resultFlags |= Integer.MIN_VALUE;
        // Calls loadState on owner directly with this object, re-entering it at its saved point.
        return owner.loadState(this);
    }
}
