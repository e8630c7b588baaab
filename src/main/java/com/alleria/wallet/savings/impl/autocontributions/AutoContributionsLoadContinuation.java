/*
 * Carries resumable call state for AutoContributionsViewModel.saveAutoContribution. invokeSuspend
 * records the resumed value in result, sets the sign bit of label so that it turns negative, and
 * calls saveAutoContribution again with the view model and this object.
 */
package com.alleria.wallet.savings.impl.autocontributions;

import results.Result;

public final class AutoContributionsLoadContinuation extends zm.c_2 {
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    /**
     * This is the only saved slot with a declared type, and nothing in this class reads any of the
     * saved fields.
     */
    public Result savedResult;
    public int savedInt;
    public int label;
    public Object result;
    public final AutoContributionsViewModel viewModel;

    public AutoContributionsLoadContinuation(AutoContributionsViewModel autoContributionsViewModel, zm.c_2 continuation) {
        super(continuation);
        this.viewModel = autoContributionsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // Flags the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return AutoContributionsViewModel.saveAutoContribution(this.viewModel, this);
    }
}
