/*
 * Carries resumable call state for the instance method GoalDetailsViewModel.saveGoal.
 * invokeSuspend stores the resumed value, sets the sign bit of label, and calls saveGoal on the
 * held view model with two null arguments and this object.
 */
package com.alleria.wallet.savings.impl.goaldetails;

public final class GoalDetailsLoadContinuation extends zm.c_2 {
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public int savedInt;
    public int label;
    public Object result;
    public final GoalDetailsViewModel viewModel;

    public GoalDetailsLoadContinuation(GoalDetailsViewModel goalDetailsViewModel, zm.c_2 continuation) {
        super(continuation);
        this.viewModel = goalDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // Flags the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.saveGoal(null, null, this);
    }
}
