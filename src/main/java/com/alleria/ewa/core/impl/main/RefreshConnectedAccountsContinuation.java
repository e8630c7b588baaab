package com.alleria.ewa.core.impl.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of refreshConnectedAccounts.
 */
public final class RefreshConnectedAccountsContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public EwaMainViewModel model;

    public final EwaMainViewModel viewModel;

    public RefreshConnectedAccountsContinuation(EwaMainViewModel ewaMainViewModel, ContinuationImpl obj) {
        super(obj);
        this.viewModel = ewaMainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so the existing frame is reused.
        this.label |= Integer.MIN_VALUE;
        return EwaMainViewModel.refreshConnectedAccounts(this.viewModel, this);
    }
}
