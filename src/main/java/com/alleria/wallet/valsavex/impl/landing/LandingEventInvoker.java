package com.alleria.wallet.valsavex.impl.landing;

import com.alleria.wallet.valsavex.impl.pinentry.PinEntryCancelAction;
import com.alleria.wallet.valsavex.impl.pinentry.PinEntrySubmitAction;
import com.alleria.wallet.valsavex.impl.transfer.confirmation.CancelTransferAction;
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ConfirmTransferAction;
import com.alleria.wallet.valsavex.impl.transfer.confirmation.EditTransferAction;
import com.alleria.wallet.savings.impl.adjust.BackPressedInput;
import com.alleria.wallet.savings.impl.adjust.CloseInput;
import com.alleria.wallet.savings.impl.adjust.ContributeInput;
import com.alleria.wallet.savings.impl.adjust.SavingsInputOutput$CloseClicked;
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsBackAction;
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsConfirmAction;
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsRetryAction;
import com.alleria.wallet.savings.impl.autocontributions.HandleTurnOffAutoContributionsClick;
import com.alleria.wallet.savings.impl.edit.SavingsEditOutput$CloseClicked;
import com.alleria.wallet.savings.impl.goaldetails.BackAction;
import com.alleria.wallet.savings.impl.goaldetails.CloseAction;
import com.alleria.wallet.savings.impl.intro.SavingsIntroOutput$CloseClicked;
import com.alleria.wallet.savings.impl.landing.HandleContributeClick;
import com.alleria.wallet.savings.impl.landing.LandingDismissAction;
import com.alleria.wallet.savings.impl.landing.LandingRefreshAction;
import com.alleria.wallet.savings.impl.landing.OpenGoalAction;
import com.alleria.wallet.savings.impl.landing.ViewAllGoalsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument handler that sends one fixed event to the onEvent callback, chosen by $r8$classId
 * at construction, so one class serves the valsavex landing, pinentry and transfer.confirmation
 * packages and the savings adjust, autocontributions, edit, goaldetails, intro and landing
 * packages. Every case makes a single onEvent call and returns Unit; most pass a shared static
 * instance, one builds a new event and one passes a plain Integer.
 */
public final class LandingEventInvoker implements Function0 {
    public final int $r8$classId;
    public final Function1 $onEvent;

    /**
     * Argument order is (callback, id), and both fields are final, so the id is fixed for the
     * object's lifetime. Ids 0 to 28 each map to a case below; any other value, negatives
     * included, falls to the default.
     */
    public LandingEventInvoker(Function1 function1, int i) {
        this.$r8$classId = i;
        this.$onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 4 send events from this package; none carries data, so the callback can only
        // tell them apart by type.
        switch (this.$r8$classId) {
            case 0:
                AutoContributionsEffect event = AutoContributionsEffect.INSTANCE;
                this.$onEvent.invoke(event);
                // Returning Unit.INSTANCE fills Function0's Object result; callers get no sign of
                // which event was sent.
                return Unit.INSTANCE;
            case 1:
                OpenValnoDexAction event2 = OpenValnoDexAction.INSTANCE;
                this.$onEvent.invoke(event2);
                return Unit.INSTANCE;
            case 2:
                AdvanceDetailsAction event3 = AdvanceDetailsAction.INSTANCE;
                this.$onEvent.invoke(event3);
                return Unit.INSTANCE;
            case 3:
                BalanceLoadedEvent event4 = BalanceLoadedEvent.INSTANCE;
                this.$onEvent.invoke(event4);
                return Unit.INSTANCE;
            case 4:
                RetryAction event5 = RetryAction.INSTANCE;
                this.$onEvent.invoke(event5);
                return Unit.INSTANCE;
            // Ids 5 and 6 are duplicates: both send PinEntrySubmitAction, so moving a caller
            // between them changes nothing.
            case 5:
                PinEntrySubmitAction event6 = PinEntrySubmitAction.INSTANCE;
                this.$onEvent.invoke(event6);
                return Unit.INSTANCE;
            case 6:
                PinEntrySubmitAction event7 = PinEntrySubmitAction.INSTANCE;
                this.$onEvent.invoke(event7);
                return Unit.INSTANCE;
            // Id 7 is the pinentry cancel counterpart of ids 5 and 6.
            case 7:
                PinEntryCancelAction event8 = PinEntryCancelAction.INSTANCE;
                this.$onEvent.invoke(event8);
                return Unit.INSTANCE;
            // Ids 8 to 10 cover the transfer confirmation events: confirm, cancel and edit, each a
            // shared singleton.
            case 8:
                ConfirmTransferAction event9 = ConfirmTransferAction.INSTANCE;
                this.$onEvent.invoke(event9);
                return Unit.INSTANCE;
            case 9:
                CancelTransferAction event10 = CancelTransferAction.INSTANCE;
                this.$onEvent.invoke(event10);
                return Unit.INSTANCE;
            case 10:
                EditTransferAction event11 = EditTransferAction.INSTANCE;
                this.$onEvent.invoke(event11);
                return Unit.INSTANCE;
            // Ids 11 to 15 send savings adjust events; 14 and 15 both read the lowercase instance
            // field of SavingsInputOutput$CloseClicked, so they behave identically.
            case 11:
                ContributeInput event12 = ContributeInput.INSTANCE;
                this.$onEvent.invoke(event12);
                return Unit.INSTANCE;
            case 12:
                BackPressedInput event13 = BackPressedInput.INSTANCE;
                this.$onEvent.invoke(event13);
                return Unit.INSTANCE;
            case 13:
                CloseInput event14 = CloseInput.INSTANCE;
                this.$onEvent.invoke(event14);
                return Unit.INSTANCE;
            case 14:
                SavingsInputOutput$CloseClicked event15 = SavingsInputOutput$CloseClicked.instance;
                this.$onEvent.invoke(event15);
                return Unit.INSTANCE;
            case 15:
                SavingsInputOutput$CloseClicked event16 = SavingsInputOutput$CloseClicked.instance;
                this.$onEvent.invoke(event16);
                return Unit.INSTANCE;
            // Id 16 is the only case that allocates: a fresh HandleTurnOffAutoContributionsClick
            // with false on every invoke, so each call delivers a new object rather than a shared
            // one.
            case 16:
                Function1 function1 = this.$onEvent;
                HandleTurnOffAutoContributionsClick event17 = new HandleTurnOffAutoContributionsClick(false);
                function1.invoke(event17);
                return Unit.INSTANCE;
            // Ids 17 to 19 finish the autocontributions group with back, retry and confirm.
            case 17:
                AutoContributionsBackAction event18 = AutoContributionsBackAction.INSTANCE;
                this.$onEvent.invoke(event18);
                return Unit.INSTANCE;
            case 18:
                AutoContributionsRetryAction event19 = AutoContributionsRetryAction.INSTANCE;
                this.$onEvent.invoke(event19);
                return Unit.INSTANCE;
            case 19:
                AutoContributionsConfirmAction event20 = AutoContributionsConfirmAction.INSTANCE;
                this.$onEvent.invoke(event20);
                return Unit.INSTANCE;
            // Id 20 closes the savings edit flow; ids 21 and 22 are the goal details back and
            // close events.
            case 20:
                SavingsEditOutput$CloseClicked event21 = SavingsEditOutput$CloseClicked.INSTANCE;
                this.$onEvent.invoke(event21);
                return Unit.INSTANCE;
            case 21:
                BackAction event22 = BackAction.INSTANCE;
                this.$onEvent.invoke(event22);
                return Unit.INSTANCE;
            case 22:
                CloseAction event23 = CloseAction.INSTANCE;
                this.$onEvent.invoke(event23);
                return Unit.INSTANCE;
            // Id 23 passes the boxed Integer 0 instead of an event object, so whatever consumes
            // this callback must accept an Integer here.
            case 23:
                this.$onEvent.invoke(0);
                return Unit.INSTANCE;
            // Id 24 closes the savings intro flow.
            case 24:
                SavingsIntroOutput$CloseClicked event24 = SavingsIntroOutput$CloseClicked.INSTANCE;
                this.$onEvent.invoke(event24);
                return Unit.INSTANCE;
            // Ids 25 to 28 and the default send savings landing events: open goal, view all,
            // refresh, contribute and dismiss.
            case 25:
                OpenGoalAction event25 = OpenGoalAction.INSTANCE;
                this.$onEvent.invoke(event25);
                return Unit.INSTANCE;
            case 26:
                ViewAllGoalsAction event26 = ViewAllGoalsAction.INSTANCE;
                this.$onEvent.invoke(event26);
                return Unit.INSTANCE;
            case 27:
                LandingRefreshAction event27 = LandingRefreshAction.INSTANCE;
                this.$onEvent.invoke(event27);
                return Unit.INSTANCE;
            case 28:
                HandleContributeClick event28 = HandleContributeClick.INSTANCE;
                this.$onEvent.invoke(event28);
                return Unit.INSTANCE;
            // The default also catches every id outside 0 to 28, so an out-of-range id sends
            // LandingDismissAction rather than throwing.
            default:
                LandingDismissAction event29 = LandingDismissAction.INSTANCE;
                this.$onEvent.invoke(event29);
                return Unit.INSTANCE;
        }
    }
}
