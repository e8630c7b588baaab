/*
 * Carries resumable call state for AutoContributionsViewModel.emitFinish. invokeSuspend keeps the
 * resumed value in result, sets the sign bit of label and calls emitFinish again, passing null for
 * its two middle arguments and this object last.
 */
package com.alleria.wallet.savings.impl.autocontributions;

import com.alleria.models.api.wallet.savings.AutoContribution;

public final class AutoContributionSaveContinuation extends zm.c_2 {
    public AutoContribution contribution;
    public AutoContributionRequest request;
    public AutoContributionsViewModel savedViewModel;
    public int label;
    public Object result;
    public final AutoContributionsViewModel viewModel;

    public AutoContributionSaveContinuation(AutoContributionsViewModel autoContributionsViewModel, zm.c_2 continuation) {
        super(continuation);
        this.viewModel = autoContributionsViewModel;
    }

    /**
     * Setting the bit keeps the low bits intact, so a label of 2 becomes -2147483646.
     */
    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // Flags the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return AutoContributionsViewModel.emitFinish(this.viewModel, null, null, this);
    }
}
