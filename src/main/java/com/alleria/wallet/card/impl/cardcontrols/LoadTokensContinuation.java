/*
 * Keeps the view model and the delivered value while loadTokens is suspended. invokeSuspend
 * records that value and re-enters the static method with this same frame.
 */
package com.alleria.wallet.card.impl.cardcontrols;

import coroutines.Continuation2;

// Suspension frame of CardControlsBottomSheetViewModel.loadTokens.
public final class LoadTokensContinuation extends Continuation2 {
    public CardControlsBottomSheetViewModel pendingScriptState;
    public Object pendingResult;
    public final CardControlsBottomSheetViewModel interactor;
    public int resumeState;

    public LoadTokensContinuation(CardControlsBottomSheetViewModel viewModel, Continuation2 completion) {
        super(completion);
        this.interactor = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        // Sets only the sign bit and keeps the lower 31 bits, so a resumeState of 2 becomes
        // 0x80000002.
        this.resumeState |= Integer.MIN_VALUE;
        return CardControlsBottomSheetViewModel.loadTokens(this.interactor, this);
    }
}
