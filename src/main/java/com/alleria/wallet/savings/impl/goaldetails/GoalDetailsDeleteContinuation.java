/*
 * Carries resumable call state for GoalDetailsViewModel.loadGoal. invokeSuspend stores the resumed
 * value in result, sets the sign bit of label so that it reads as negative, and calls the static
 * loadGoal with the view model and this object.
 */
package com.alleria.wallet.savings.impl.goaldetails;

public final class GoalDetailsDeleteContinuation extends zm.c_2 {
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public int savedInt;
    public int label;
    public Object result;
    public final GoalDetailsViewModel viewModel;

    public GoalDetailsDeleteContinuation(GoalDetailsViewModel goalDetailsViewModel, zm.c_2 continuation) {
        super(continuation);
        this.viewModel = goalDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // Flags the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return GoalDetailsViewModel.loadGoal(this.viewModel, this);
    }
}
