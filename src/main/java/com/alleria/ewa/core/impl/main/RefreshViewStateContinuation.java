package com.alleria.ewa.core.impl.main;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of refreshViewState, including its flags and transactions.
 */
public final class RefreshViewStateContinuation extends ContinuationImpl {
    public boolean forceRefresh;
    public boolean refreshing;
    public List transactions;
    public Object result;
    public int label;

    public EwaMainViewModel model;

    public final EwaMainViewModel viewModel;

    public RefreshViewStateContinuation(EwaMainViewModel ewaMainViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = ewaMainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The false here is only a placeholder; on resume the flags stored in this frame are used.
        return this.viewModel.refreshViewState(false, this);
    }
}
