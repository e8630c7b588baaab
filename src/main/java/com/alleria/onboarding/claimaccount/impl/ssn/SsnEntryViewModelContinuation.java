/*
 * Suspension frame for SsnEntryViewModel.submitSsn. Its fields keep the owner, saved locals and a
 * resume label between suspensions.
 */
package com.alleria.onboarding.claimaccount.impl.ssn;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SsnEntryViewModelContinuation extends ContinuationImpl {
    public SsnEntryViewModel savedOwner;
    public Object savedState;
    public int savedIndex;
    public final SsnEntryViewModel owner;
    public Object result;
    public int label;

    public SsnEntryViewModelContinuation(SsnEntryViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low label bits, so label
        // 1 becomes -2147483647; submitSsn is then re-entered with a null first argument and this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return owner.submitSsn(null, this);
    }
}
