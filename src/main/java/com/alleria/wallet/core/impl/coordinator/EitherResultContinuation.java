/*
 * Resume frame for WalletCoordinator.fetchCardSafely, with slots for one Object, an Either and an
 * int; when resumed it calls fetchCardSafely again, passing itself.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.networking.api.models.Either;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EitherResultContinuation extends ContinuationImpl {
    public Object L$0;
    public Either L$1;
    public int I$0;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public EitherResultContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result is overwritten on each resume, so it holds only the latest resumed value.
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return WalletCoordinator.fetchCardSafely(this.this$0, this);
    }
}
