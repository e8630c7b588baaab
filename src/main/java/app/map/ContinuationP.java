/*
 * Saved frame for RewardsLandingViewModel.updateContent, with slots for a model and an NTuple5.
 * Resuming stores the outcome, sets label's sign bit and calls updateContent again with null and
 * itself.
 */
package app.map;

import app.models.NTuple5;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationP extends ContinuationImpl {

    public int label;
    public RewardsLandingViewModel model;
    public Object result;
    public NTuple5 tuple;
    public final RewardsLandingViewModel viewModel;

    public ContinuationP(RewardsLandingViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return RewardsLandingViewModel.updateContent(viewModel, null, this);
    }
}
