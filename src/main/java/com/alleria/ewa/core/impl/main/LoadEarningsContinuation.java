package com.alleria.ewa.core.impl.main;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of loadEarnings, including the pending response and a link to another
 * frame.
 */
public final class LoadEarningsContinuation extends ContinuationImpl {
    public Object result;
    public LoadEarningsContinuation next;
    public Object savedValue;

    public Either response;

    public int label;
    public int index;

    public final EwaMainViewModel viewModel;

    public LoadEarningsContinuation(EwaMainViewModel ewaMainViewModel, ContinuationImpl obj) {
        super(obj);
        this.viewModel = ewaMainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so loadEarnings continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        return EwaMainViewModel.loadEarnings(this.viewModel, this);
    }
}
