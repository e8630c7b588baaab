package com.alleria.ewa.core.impl.main;

import app.models.NTuple2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of refreshOrganization, including an intermediate pair.
 */
public final class RefreshOrganizationContinuation extends ContinuationImpl {
    public Object savedA;
    public Object result;

    public NTuple2 pair;

    public int index;
    public int label;

    public final EwaMainViewModel viewModel;

    public EwaMainViewModel model;

    public RefreshOrganizationContinuation(EwaMainViewModel ewaMainViewModel, ContinuationImpl obj) {
        super(obj);
        this.viewModel = ewaMainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null argument is a placeholder; the marked label makes the call resume from this
        // frame.
        return EwaMainViewModel.refreshOrganization(this.viewModel, null, this);
    }
}
