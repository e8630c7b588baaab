package com.alleria.ewa.core.impl.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of updateQualificationNeeded.
 */
public final class UpdateQualificationNeededContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public int index;

    public EwaMainViewModel model;

    public final EwaMainViewModel viewModel;

    public UpdateQualificationNeededContinuation(EwaMainViewModel ewaMainViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = ewaMainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so the existing frame is reused.
        this.label |= Integer.MIN_VALUE;
        return EwaMainViewModel.updateQualificationNeeded(this.viewModel, this);
    }
}
