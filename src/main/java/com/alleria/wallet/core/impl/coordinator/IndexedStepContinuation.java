/*
 * Resume frame for WalletCoordinator.handleEvent, with three Object slots and one int slot; when
 * resumed it calls handleEvent again, passing itself.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexedStepContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int I$0;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public IndexedStepContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        // The first argument is null here, so a resumed run sees only what the frame holds.
        return WalletCoordinator.handleEvent(this.this$0, null, this);
    }
}
