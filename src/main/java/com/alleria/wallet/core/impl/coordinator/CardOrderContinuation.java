/*
 * Resume frame for WalletCoordinator.loadCardControls, with slots for three Objects, a CardInfo, a
 * CardOrderDetails, a List, two Strings, an int and a boolean.
 */
package com.alleria.wallet.core.impl.coordinator;

import cards.CardInfo;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import orders.CardOrderDetails;

public final class CardOrderContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public CardInfo L$3;
    public String L$4;
    public CardOrderDetails L$5;
    public List L$6;
    public String L$7;
    public int I$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public CardOrderContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE keeps the low bits, so label 2 becomes -2147483646.
        this.label = this.label | Integer.MIN_VALUE;
        // loadCardControls gets only the coordinator and this frame, so on resume it has only
        // this$0, the slots above and result to work from.
        return WalletCoordinator.loadCardControls(this.this$0, this);
    }
}
