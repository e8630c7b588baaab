/*
 * Adapts the event handlers of WalletCoordinatorFragment to Function1 callbacks. One class covers
 * sixteen handlers, and the int given at construction fixes which handler every invoke call
 * reaches. invoke casts its single argument to the type that handler takes and returns whatever
 * the fragment's access$ method returns. Instances hold nothing but that int and the fragment
 * reference, so several can coexist for one fragment, each with a different selector.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.jvm.functions.Function1;

import valnodex.ValnoDexClickedAction;
import autocontributions.AutoContributionsAction;
import blocker.BlockerPayload;
import cardcontrols.CardControlsAction;
import cardfetch.CardFetchedAction;
import com.alleria.wallet.core.impl.accountclosed.AccountClosedOutput;
import com.alleria.wallet.core.impl.main.CardLandingAction;
import deposit.DepositAction;
import fees.FeeAction;
import notification.NotificationAction;
import app.navigation.sheet.SheetHolder;
import otcwithdrawal.OtcWithdrawalViewModel;
import pinresult.SetPinResult;
import status.StatusAction;
import transactions.TransactionPayload;
import com.alleria.wallet.core.impl.main.WalletMainUiEvent;

public final class WalletCoordinatorDispatcher implements Function1 {
    /**
     * Chosen once in the constructor and never changed. Values 0 to 14 select a named handler;
     * every other value, negatives included, goes to the status handler.
     */
    public final int switching_field;
    public final WalletCoordinatorFragment walletCoordinatorFragment;

    public WalletCoordinatorDispatcher(WalletCoordinatorFragment walletCoordinatorFragment, int i) {
        this.switching_field = i;
        this.walletCoordinatorFragment = walletCoordinatorFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: a dispatcher built with 4 and given an AccountClosedOutput.ButtonClicked
        // forwards it to access$dispatchAccountClosedEvent. Given an object of any other type, it
        // throws ClassCastException at the cast.
        switch (this.switching_field) {
            case 0:
                return WalletCoordinatorFragment.access$dispatchWalletEvent(this.walletCoordinatorFragment, (AutoContributionsAction) obj);
            case 1:
                // Selector 1 hands a SheetHolder to the notification-permission sheet setup, not
                // an event object.
                return WalletCoordinatorFragment.access$configureNotificationPermissionSheet(this.walletCoordinatorFragment, (SheetHolder) obj);
            case 2:
                return WalletCoordinatorFragment.access$dispatchWalletMainEvent(this.walletCoordinatorFragment, (WalletMainUiEvent) obj);
            case 3:
                return WalletCoordinatorFragment.access$dispatchCardControlsEvent(this.walletCoordinatorFragment, (CardControlsAction) obj);
            case 4:
                return WalletCoordinatorFragment.access$dispatchAccountClosedEvent(this.walletCoordinatorFragment, (AccountClosedOutput) obj);
            case 5:
                return WalletCoordinatorFragment.access$dispatchValnoDexEvent(this.walletCoordinatorFragment, (ValnoDexClickedAction) obj);
            case 6:
                return WalletCoordinatorFragment.access$dispatchDepositEvent(this.walletCoordinatorFragment, (DepositAction) obj);
            case 7:
                return WalletCoordinatorFragment.access$dispatchNotificationEvent(this.walletCoordinatorFragment, (NotificationAction) obj);
            case 8:
                return WalletCoordinatorFragment.access$dispatchStateChangeEvent(this.walletCoordinatorFragment, (SetPinResult) obj);
            case 9:
                return WalletCoordinatorFragment.access$dispatchBlockerEvent(this.walletCoordinatorFragment, (BlockerPayload) obj);
            case 10:
                return WalletCoordinatorFragment.access$dispatchDriverEvent(this.walletCoordinatorFragment, (OtcWithdrawalViewModel) obj);
            case 11:
                return WalletCoordinatorFragment.access$dispatchTransactionDetailsEvent(this.walletCoordinatorFragment, (TransactionPayload) obj);
            case 12:
                return WalletCoordinatorFragment.access$dispatchFeeEvent(this.walletCoordinatorFragment, (FeeAction) obj);
            case 13:
                return WalletCoordinatorFragment.access$dispatchFlowEvent(this.walletCoordinatorFragment, (CardFetchedAction) obj);
            case 14:
                return WalletCoordinatorFragment.access$dispatchCardLandingEvent(this.walletCoordinatorFragment, (CardLandingAction) obj);
            // This is a default branch, not a case 15, so out-of-range selectors such as 16 or -1
            // also reach access$dispatchStatusEvent and must then receive a StatusAction.
            default:
                return WalletCoordinatorFragment.access$dispatchStatusEvent(this.walletCoordinatorFragment, (StatusAction) obj);
        }
    }
}
