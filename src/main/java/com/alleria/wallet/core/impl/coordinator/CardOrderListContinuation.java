/*
 * Resume frame for WalletCoordinator.addCardToGooglePay, with slots for Objects, a CardInfo, a
 * List, a String and an int; when resumed it calls that method again, passing itself.
 */
package com.alleria.wallet.core.impl.coordinator;

import cards.CardInfo;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardOrderListContinuation extends ContinuationImpl {
    public Object L$0;
    /**
     * Typed as this same class, so one frame can refer to another frame of its own kind.
     */
    public CardOrderListContinuation L$1;
    public Object L$2;
    public CardInfo L$3;
    public List L$4;
    public String L$5;
    public int I$0;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public CardOrderListContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return WalletCoordinator.addCardToGooglePay(this.this$0, this);
    }
}
