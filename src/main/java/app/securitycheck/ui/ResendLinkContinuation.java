/*
 * Resumption state for SecurityCheckViewModel.requestResendLink. When resumed, it records the
 * value and calls back into that method with itself.
 */
package app.securitycheck.ui;

import zm.c_2;

public final class ResendLinkContinuation extends c_2 {
    public SecurityCheckViewModel owner;
    public Object result;
    public final SecurityCheckViewModel outer;
    public int label;

    public ResendLinkContinuation(SecurityCheckViewModel securityCheckViewModel, c_2 continuation) {
        super(continuation);
        this.outer = securityCheckViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping the lower bits. For example, label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.outer.requestResendLink(this);
    }
}
