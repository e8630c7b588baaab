/*
 * Keeps suspension state for SignatureViewModel.fetchTerms and re-enters that method when resumed.
 */
package com.alleria.signature.impl;

import jvm.ContinuationImpl;

public final class SignatureContinuation extends ContinuationImpl {
    public int label;
    public final SignatureViewModel owner;
    public Object result;
    public Object savedState;
    public int savedIntState;

    public SignatureContinuation(final SignatureViewModel owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label, keeping its low bits, to mark this call as a resumption
        // before fetchTerms runs again.
        this.label |= Integer.MIN_VALUE;
        return SignatureViewModel.fetchTerms(this.owner, this);
    }
}
