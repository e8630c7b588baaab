/*
 * Resumption state for SecurityCheckViewModel.handleResendLinkClicked, with an extra type field.
 * When resumed, it re-enters that method passing null for the channel.
 */
package app.securitycheck.ui;

import contact.ContactChannel;
import zm.c_2;

public final class ResendSendContinuation extends c_2 {
    public SecurityCheckViewModel owner;
    public ContactChannel type;
    public Object result;
    public final SecurityCheckViewModel outer;
    public int label;

    public ResendSendContinuation(SecurityCheckViewModel securityCheckViewModel, c_2 continuation) {
        super(continuation);
        this.outer = securityCheckViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set on label while the lower bits stay as they are. For example, 2
        // becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.outer.handleResendLinkClicked(null, this);
    }
}
