/*
 * Holds the suspended state of AddCardToGooglePayViewModel.emitResult so that the coroutine can
 * resume inside that function.
 */
package com.alleria.wallet.googlepay.impl.addcard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddCardCollectContinuation extends ContinuationImpl {
    // Values kept across suspension points.
    public AddCardToGooglePayViewModel spilledViewModel;

    public AddCardToGooglePayStateHolder spilledStateHolder;

    public int spilledInt;

    /**
     * Holds the value handed to invokeSuspend when the suspended call resumes.
     */
    public Object result;

    /**
     * Integer.MIN_VALUE is only the top bit, so OR-ing it in leaves all lower bits as they were.
     */
    public int resultFlags;

    /**
     * The view model whose emitResult is re-entered; fixed at construction.
     */
    public final AddCardToGooglePayViewModel owner;

    public AddCardCollectContinuation(AddCardToGooglePayViewModel addCardToGooglePayViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = addCardToGooglePayViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.resultFlags |= Integer.MIN_VALUE;
        return AddCardToGooglePayViewModel.emitResult(this.owner, null, this);
    }
}
