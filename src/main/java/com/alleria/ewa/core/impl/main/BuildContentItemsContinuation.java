package com.alleria.ewa.core.impl.main;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the local state of buildContentItems while it is suspended, so it can resume where it left
 * off.
 */
public final class BuildContentItemsContinuation extends ContinuationImpl {
    public int label;
    public Object savedValue;
    public Object result;
    public List transactions;

    public final EwaMainViewModel viewModel;

    public BuildContentItemsContinuation(EwaMainViewModel ewaMainViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = ewaMainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells buildContentItems that this is a resume of an existing frame
        // and not a new call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.buildContentItems(this);
    }
}
