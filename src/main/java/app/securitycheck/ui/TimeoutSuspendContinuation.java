/*
 * Resumption state for SecurityCheckViewModel.handleTertiaryButtonClicked. When resumed, it stores
 * the value and re-enters that method with itself.
 */
package app.securitycheck.ui;

import zm.c_2;

public final class TimeoutSuspendContinuation extends c_2 {
    public SecurityCheckViewModel owner;
    public Object result;
    public final SecurityCheckViewModel outer;
    public int label;

    public TimeoutSuspendContinuation(SecurityCheckViewModel securityCheckViewModel, c_2 continuation) {
        super(continuation);
        this.outer = securityCheckViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping the lower bits. For example, label 3 becomes
        // 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.outer.handleTertiaryButtonClicked(this);
    }
}
