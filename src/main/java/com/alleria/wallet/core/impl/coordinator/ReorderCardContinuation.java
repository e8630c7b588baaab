/*
 * Resume frame for WalletCoordinator.reorderCard, with slots for a coordinator and a
 * TorteZoFlowType$ReorderCard; when resumed it calls reorderCard again, passing itself.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.wallet.card.api.reissue.TorteZoFlowType$ReorderCard;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReorderCardContinuation extends ContinuationImpl {
    public WalletCoordinator L$0;
    public TorteZoFlowType$ReorderCard L$1;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public ReorderCardContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        // reorderCard gets no flow argument here, so the only ReorderCard value on this frame is
        // the one in L$1.
        return WalletCoordinator.reorderCard(this.this$0, this);
    }
}
