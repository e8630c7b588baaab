/*
 * Stores what onAddToGooglePayClicked needs across a suspension. When resumed, it saves the
 * incoming value and calls the view model's static method again, passing itself.
 */
package com.alleria.wallet.card.impl.cardcontrols;

import coroutines.Continuation2;

// Suspension frame of CardControlsBottomSheetViewModel.onAddToGooglePayClicked.
public final class OnAddToGooglePayClickedContinuation extends Continuation2 {
    public CardControlsBottomSheetViewModel pendingState;
    public Object pendingResult;
    public final CardControlsBottomSheetViewModel interactor;
    public int resumeState;

    public OnAddToGooglePayClickedContinuation(CardControlsBottomSheetViewModel viewModel, Continuation2 completion) {
        super(completion);
        this.interactor = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        // OR-ing in Integer.MIN_VALUE flips on the top bit alone, so a resumeState of 1 becomes
        // 0x80000001.
        this.resumeState |= Integer.MIN_VALUE;
        return CardControlsBottomSheetViewModel.onAddToGooglePayClicked(this.interactor, this);
    }
}
