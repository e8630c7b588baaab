/*
 * Resumption state for SecurityCheckViewModel.updateContactMethod. When resumed, it records the
 * value and calls that method again with itself.
 */
package app.securitycheck.ui;

import zm.c_2;

public final class ResendTimeoutContinuation extends c_2 {
    public SecurityCheckViewModel owner;
    public Object result;
    public final SecurityCheckViewModel outer;
    public int label;

    public ResendTimeoutContinuation(SecurityCheckViewModel securityCheckViewModel, c_2 continuation) {
        super(continuation);
        this.outer = securityCheckViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit of label changes. For example, 0 becomes 0x80000000.
        this.label |= Integer.MIN_VALUE;
        return this.outer.updateContactMethod(this);
    }
}
