package com.alleria.ewa.core.impl.main;

import com.alleria.models.api.ewa.QualificationsInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

/**
 * Holds the suspended state of updateQualifications, including loop counters and the pending
 * completion callback.
 */
public final class QualificationsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public int index;
    public int total;
    public QualificationsInfo qualifications;
    public Function0 onComplete;

    public EwaMainViewModel model;

    public final EwaMainViewModel viewModel;

    public QualificationsContinuation(EwaMainViewModel ewaMainViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = ewaMainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The null and zero arguments are placeholders; on resume, the marked label makes the real
        // values come from this frame.
        return this.viewModel.updateQualifications(null, 0, 0, null, this);
    }
}
