/*
 * Turns a tap into a no-argument callback that reports events through onEvent. Each invoke first
 * sends BackAction(null), then sends one follow-up event chosen by actionId and accountType, and
 * returns Unit.INSTANCE. Only the debit card and EBT_CASH_CARD types are handled. Any other type
 * throws NoWhenBranchMatchedException after BackAction has already been sent.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import functions.Function0;
import functions.Function1;

import kotlin.NoWhenBranchMatchedException;

import lang.Unit;

public final class AccountTypeClickAction implements Function0 {
    public final int actionId;
    public final ConnectedAccountType accountType;
    public final Function1 onEvent;

    /**
     * The callback comes first and the id last. actionId 0 is the only value invoke treats
     * specially; every other value shares the default branch.
     */
    public AccountTypeClickAction(Function1 function1, ConnectedAccountType connectedAccountType, int i) {
        this.actionId = i;
        this.onEvent = function1;
        this.accountType = connectedAccountType;
    }

    @Override
    public final Object invoke() {
        // Example: actionId 0 with EBT_CASH_CARD sends BackAction(null) and then
        // EditProfileSaveAction. actionId 1 with DEBIT_CARD sends BackAction(null) and then
        // HandleDisconnectWalletDebitCardClick.
        switch (this.actionId) {
            case 0:
                this.onEvent.invoke(new BackAction(null));
                ConnectedAccountType connectedAccountType = this.accountType;
                boolean isDebitCard = connectedAccountType.equals(DebitCardType.DEBIT_CARD);
                Function1 function1 = this.onEvent;
                if (isDebitCard) {
                    function1.invoke(ShowCardLockedEffect.INSTANCE);
                    break;
                } else {
                    if (!connectedAccountType.equals(ValsaVexCardType.EBT_CASH_CARD)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    function1.invoke(EditProfileSaveAction.INSTANCE);
                    break;
                }
            default:
                this.onEvent.invoke(new BackAction(null));
                ConnectedAccountType connectedAccountType2 = this.accountType;
                if (connectedAccountType2.equals(DebitCardType.DEBIT_CARD)) {
                    this.onEvent.invoke(HandleDisconnectWalletDebitCardClick.INSTANCE);
                    break;
                } else {
                    if (!connectedAccountType2.equals(ValsaVexCardType.EBT_CASH_CARD)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    this.onEvent.invoke(CloseAction.INSTANCE);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
