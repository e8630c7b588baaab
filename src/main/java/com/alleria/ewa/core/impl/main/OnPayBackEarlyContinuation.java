package com.alleria.ewa.core.impl.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of onPayBackEarly.
 */
public final class OnPayBackEarlyContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public EwaMainViewModel model;

    public final EwaMainViewModel viewModel;

    public OnPayBackEarlyContinuation(EwaMainViewModel ewaMainViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = ewaMainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so the existing frame is reused.
        this.label |= Integer.MIN_VALUE;
        return EwaMainViewModel.onPayBackEarly(this.viewModel, this);
    }
}
