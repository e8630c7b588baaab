package com.alleria.ewa.core.impl.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of refreshScreen between steps.
 */
public final class RefreshScreenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public int index;

    public Object savedA;
    public Object savedB;
    public Object savedC;

    public final EwaMainViewModel viewModel;

    public RefreshScreenContinuation(EwaMainViewModel viewModel, ContinuationImpl e) {
        super(e);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so refreshScreen continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.refreshScreen(this);
    }
}
