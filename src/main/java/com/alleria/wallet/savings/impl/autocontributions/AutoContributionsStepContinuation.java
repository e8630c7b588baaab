/*
 * Carries resumable call state for AutoContributionsViewModel.deleteAutoContribution.
 * invokeSuspend stores the resumed value, sets the sign bit of label and calls
 * deleteAutoContribution again with the view model and this object.
 */
package com.alleria.wallet.savings.impl.autocontributions;

public final class AutoContributionsStepContinuation extends zm.c_2 {
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public int savedInt;
    public int label;
    public Object result;
    public final AutoContributionsViewModel viewModel;

    public AutoContributionsStepContinuation(AutoContributionsViewModel autoContributionsViewModel, zm.c_2 continuation) {
        super(continuation);
        this.viewModel = autoContributionsViewModel;
    }

    /**
     * If label starts at 0, the OR leaves it at Integer.MIN_VALUE, which is -2147483648.
     */
    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // Flags the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return AutoContributionsViewModel.deleteAutoContribution(this.viewModel, this);
    }
}
