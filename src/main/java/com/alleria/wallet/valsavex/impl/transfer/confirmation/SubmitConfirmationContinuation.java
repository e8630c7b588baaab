package com.alleria.wallet.valsavex.impl.transfer.confirmation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for suspending confirmTransfer, resumed through invokeSuspend.
 */
public final class SubmitConfirmationContinuation extends ContinuationImpl {
    // Values kept across suspension points.
    public Object spilledFirst;

    public Object spilledSecond;

    public Object spilledThird;

    public int spilledInt;

    public Object result;

    public int resultFlags;

    public final ValsaVexTransferConfirmationViewModel owner;

    public SubmitConfirmationContinuation(ValsaVexTransferConfirmationViewModel valsaVexTransferConfirmationViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = valsaVexTransferConfirmationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-entering confirmTransfer with this continuation resumes it where it suspended rather
        // than starting over.
        return this.owner.confirmTransfer(this);
    }
}
