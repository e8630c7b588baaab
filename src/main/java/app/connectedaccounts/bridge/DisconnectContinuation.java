/*
 * Holds the suspended state of DisconnectAccountViewModel.handleDisconnectOutput between
 * resumptions: the label, the latest result and the fields kept across suspension points. On
 * resumption, invokeSuspend stores the incoming result and sets the sign bit of label. It then
 * calls handleDisconnectOutput again with this object, passing null as the second argument.
 */
package app.connectedaccounts.bridge;

import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountOutput$ShowDisconnectedToast;

import zm.ContinuationImpl;

public final class DisconnectContinuation extends ContinuationImpl {
    public DisconnectAccountOutput$ShowDisconnectedToast toast;
    public int label;

    public Object result;
    public final DisconnectAccountViewModel owner;

    public DisconnectAccountViewModel presenter;

    public DisconnectContinuation(DisconnectAccountViewModel disconnectAccountViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = disconnectAccountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the state machine as resumed before re-entering it
        this.label |= Integer.MIN_VALUE;
        return DisconnectAccountViewModel.handleDisconnectOutput(this.owner, null, this);
    }
}
