package com.alleria.ewa.core.impl.main;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of loadTimeTracking, including the pending response.
 */
public final class LoadTimeTrackingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public int stage;
    public Object savedValue;

    public Either response;

    public final EwaMainViewModel viewModel;

    public LoadTimeTrackingContinuation(EwaMainViewModel ewaMainViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = ewaMainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so this frame is not replaced by a new one.
        this.label |= Integer.MIN_VALUE;
        return EwaMainViewModel.loadTimeTracking(this.viewModel, this);
    }
}
