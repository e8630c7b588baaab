/*
 * invokeSuspend stores the value it is resumed with, sets the top bit of label, and calls the
 * owning coordinator's maybeStartValsaVex again with this object as the continuation.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds suspended state for maybeStartValsaVex.
 */
public final class MaybeStartValsaVexContinuation extends ContinuationImpl {
    public WalletCoordinator coordinator;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public MaybeStartValsaVexContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.maybeStartValsaVex(this);
    }
}
