/*
 * Carries updateCardLock's view model, the delivered value and two boolean slots across
 * suspensions. On resume, invokeSuspend records the value and calls the static method again with
 * this frame.
 */
package com.alleria.wallet.card.impl.cardcontrols;

import coroutines.Continuation2;

// Suspension frame of CardControlsBottomSheetViewModel.updateCardLock.
public final class UpdateCardLockContinuation extends Continuation2 {
    public Object pendingState;
    public Object pendingResult;
    public Object pendingValue;
    public Object pendingEvent;
    public boolean isLocked;
    public final CardControlsBottomSheetViewModel interactor;
    public int resumeState;
    public int step;
    public boolean confirmLock;

    public UpdateCardLockContinuation(CardControlsBottomSheetViewModel viewModel, Continuation2 completion) {
        super(completion);
        this.interactor = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        // Sets only the sign bit, so a resumeState of 2 becomes 0x80000002.
        this.resumeState |= Integer.MIN_VALUE;
        // Both boolean arguments are the literal false on this path.
        return CardControlsBottomSheetViewModel.updateCardLock(this.interactor, false, false, this);
    }
}
