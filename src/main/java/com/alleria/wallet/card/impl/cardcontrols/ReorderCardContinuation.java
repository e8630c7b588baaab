/*
 * Keeps reorderCard's view model and the last delivered value across suspensions. invokeSuspend
 * records the value and re-enters the static method with this same object.
 */
package com.alleria.wallet.card.impl.cardcontrols;

import coroutines.Continuation2;

// Suspension frame of CardControlsBottomSheetViewModel.reorderCard.
public final class ReorderCardContinuation extends Continuation2 {
    public CardControlsBottomSheetViewModel pendingFunction;
    public Object pendingResult;
    public final CardControlsBottomSheetViewModel interactor;
    public int resumeState;

    public ReorderCardContinuation(CardControlsBottomSheetViewModel viewModel, Continuation2 completion) {
        super(completion);
        this.interactor = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        // OR with Integer.MIN_VALUE sets the top bit and keeps the rest, so a resumeState of 1
        // becomes 0x80000001.
        this.resumeState |= Integer.MIN_VALUE;
        return CardControlsBottomSheetViewModel.reorderCard(this.interactor, this);
    }
}
