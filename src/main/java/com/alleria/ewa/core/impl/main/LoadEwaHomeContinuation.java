package com.alleria.ewa.core.impl.main;

import android.os.Parcelable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of loadEwaHome, including a saved Parcelable.
 */
public final class LoadEwaHomeContinuation extends ContinuationImpl {
    public Object savedA;
    public Object result;
    public int label;

    public Parcelable savedState;

    public int index;
    public Object savedB;
    public Object savedC;

    public final EwaMainViewModel viewModel;

    public LoadEwaHomeContinuation(EwaMainViewModel ewaMainViewModel, ContinuationImpl obj) {
        super(obj);
        this.viewModel = ewaMainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null argument is ignored on resume; the stored fields supply the state.
        return EwaMainViewModel.loadEwaHome(this.viewModel, null, this);
    }
}
