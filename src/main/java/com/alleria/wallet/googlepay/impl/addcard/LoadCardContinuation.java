/*
 * Holds the suspended state of AddCardToGooglePayViewModel.handleInput, so that resuming re-enters
 * that function at its saved point rather than from the start.
 */
package com.alleria.wallet.googlepay.impl.addcard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCardContinuation extends ContinuationImpl {
    // Values kept across suspension points.
    public Object spilledFirst;

    public Object spilledSecond;

    public Object spilledThird;

    public int spilledInt;

    public Object result;

    public int resultFlags;

    public final AddCardToGooglePayViewModel owner;

    public LoadCardContinuation(AddCardToGooglePayViewModel addCardToGooglePayViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = addCardToGooglePayViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.resultFlags |= Integer.MIN_VALUE;
        // Passes this object back in, so handleInput finds the result and the flag set just above.
        return AddCardToGooglePayViewModel.handleInput(this.owner, this);
    }
}
