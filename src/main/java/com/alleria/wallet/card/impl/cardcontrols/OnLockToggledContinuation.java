/*
 * Holds the view model, the delivered value and further values while onLockToggled is suspended.
 * invokeSuspend records the result and calls that static method again with this frame.
 */
package com.alleria.wallet.card.impl.cardcontrols;

import coroutines.Continuation2;

// Suspension frame of CardControlsBottomSheetViewModel.onLockToggled.
public final class OnLockToggledContinuation extends Continuation2 {
    public Object pendingState;
    public Object pendingResult;
    public Object pendingValue;
    public Object pendingEvent;
    public final CardControlsBottomSheetViewModel interactor;
    public int resumeState;
    public int step;

    public OnLockToggledContinuation(CardControlsBottomSheetViewModel viewModel, Continuation2 completion) {
        super(completion);
        this.interactor = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        // Only the sign bit changes, and the lower 31 bits keep their value, so a resumeState of 3
        // becomes 0x80000003.
        this.resumeState |= Integer.MIN_VALUE;
        return CardControlsBottomSheetViewModel.onLockToggled(this.interactor, this);
    }
}
