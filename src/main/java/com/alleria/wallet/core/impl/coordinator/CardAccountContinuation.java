/*
 * Resume frame for WalletCoordinator.onActivityCardTapped, with slots for a coordinator, a
 * CardAccount and a String; when resumed it calls that method again, passing itself.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.models.api.wallet.CardAccount;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardAccountContinuation extends ContinuationImpl {
    public WalletCoordinator L$0;
    public CardAccount L$1;
    public String L$2;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public CardAccountContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        // The first argument is null on resume, so the only CardAccount this frame holds is the
        // one in L$1.
        return WalletCoordinator.onActivityCardTapped(this.this$0, null, this);
    }
}
