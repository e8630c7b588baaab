/*
 * Holds the suspended state for WalletCoordinator.access$routeAccountState: the coordinator, the
 * resumed result and the label.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteAccountStateContinuation extends ContinuationImpl {
    public WalletCoordinator coordinator;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public RouteAccountStateContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before the routing call is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return WalletCoordinator.access$routeAccountState(this.this$0, this);
    }
}
