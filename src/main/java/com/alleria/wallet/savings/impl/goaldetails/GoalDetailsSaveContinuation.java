/*
 * Carries resumable call state for GoalDetailsViewModel.submitDate. invokeSuspend stores the
 * resumed value, sets the sign bit of label, and calls submitDate with the view model, null and
 * this object; savedViewModel and update are not read here.
 */
package com.alleria.wallet.savings.impl.goaldetails;

public final class GoalDetailsSaveContinuation extends zm.c_2 {
    public GoalDetailsViewModel savedViewModel;
    public GoalDetailsUpdate update;
    public int label;
    public Object result;
    public final GoalDetailsViewModel viewModel;

    public GoalDetailsSaveContinuation(GoalDetailsViewModel goalDetailsViewModel, zm.c_2 continuation) {
        super(continuation);
        this.viewModel = goalDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // Flags the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return GoalDetailsViewModel.submitDate(this.viewModel, null, this);
    }
}
