/*
 * Resumption state for SecurityCheckViewModel.updateResendTimeoutState. When resumed, it stores
 * the value and re-enters that method with a null first argument.
 */
package app.securitycheck.ui;

import zm.c_2;

public final class ResendSuspendContinuation extends c_2 {
    public Object result;
    public int label;
    public final SecurityCheckViewModel owner;

    public ResendSuspendContinuation(SecurityCheckViewModel securityCheckViewModel, c_2 continuation) {
        super(continuation);
        this.owner = securityCheckViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set; the lower bits, such as 1, are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateResendTimeoutState(null, this);
    }
}
