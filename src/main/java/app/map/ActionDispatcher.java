/*
 * Turns a one-argument event callback into a no-argument one. The constructor fixes a variant
 * number, and every invoke call picks the event for that number, hands it to the callback and
 * returns Unit. One class thus serves many fixed actions across the account numbers, callbacks,
 * events3, rewards list, actions, sheets and profile packages, and each instance carries only its
 * number and the callback. Nothing changes between calls, so an instance can be invoked any number
 * of times and sends the same kind of event each time.
 */
package app.map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function0 {
    /**
     * Chosen at construction and never changed. Values 0 to 28 select a listed case, and any other
     * value, including negatives, falls to the default.
     */
    public final int variant;
    /**
     * Receives the chosen event. Whatever it returns is discarded.
     */
    public final Function1 dispatcher;

    /**
     * The callback comes first and the variant second. There is no null check, so a null callback
     * only fails, with NullPointerException, when invoke runs.
     */
    public ActionDispatcher(Function1 dispatcher, int variant) {
        this.variant = variant;
        this.dispatcher = dispatcher;
    }

    // Each variant sends one fixed event to the dispatcher.
    @Override
    public final Object invoke() {
        // Example: variant 7 sends CopyRoutingNumberClicked, while 29 or -1 reaches the default
        // and sends VerifyPhoneRequested.
        switch (this.variant) {
            case 0: {
                // Variants 0 to 4 send events from this package. Like most cases, they pass the
                // object read from the event class's INSTANCE field rather than building one.
                AutoContributionsEffect event = AutoContributionsEffect.INSTANCE;
                this.dispatcher.invoke(event);
                // Every branch returns Unit.INSTANCE, so a caller cannot tell from the return
                // value which event was sent.
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 1: {
                BalanceLoadedEvent event = BalanceLoadedEvent.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 2: {
                OpenValnoDexAction event = OpenValnoDexAction.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 3: {
                BlockerPayload event = BlockerPayload.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 4: {
                AdvanceDetailsAction event = AdvanceDetailsAction.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 5: {
                // Variants 5 to 9 send account numbers events: back, copy account number, copy
                // routing number, visibility toggle and help.
                app.accountnumbers.AccountNumbersBackClicked event = app.accountnumbers.AccountNumbersBackClicked.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 6: {
                app.accountnumbers.CopyAccountNumberClicked event = app.accountnumbers.CopyAccountNumberClicked.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 7: {
                app.accountnumbers.CopyRoutingNumberClicked event = app.accountnumbers.CopyRoutingNumberClicked.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 8: {
                app.accountnumbers.ToggleAccountNumberVisibility event = app.accountnumbers.ToggleAccountNumberVisibility.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 9: {
                app.accountnumbers.AccountNumbersHelpClicked event = app.accountnumbers.AccountNumbersHelpClicked.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 10: {
                // Variants 10 to 12 send the callbacks events for dismiss, confirm and retry, in
                // that order.
                app.callbacks.CallbackDismissed event = app.callbacks.CallbackDismissed.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 11: {
                app.callbacks.CallbackConfirmed event = app.callbacks.CallbackConfirmed.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 12: {
                app.callbacks.CallbackRetried event = app.callbacks.CallbackRetried.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 13: {
                // Variants 13 and 14 both send CloseClicked, so either number gives the same
                // behavior; changing one case does not change the other.
                app.events3.CloseClicked event = app.events3.CloseClicked.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 14: {
                app.events3.CloseClicked event = app.events3.CloseClicked.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 15: {
                // Variants 15 to 18 send the remaining events3 events: continue, learn more, back
                // and help.
                app.events3.ContinueClicked event = app.events3.ContinueClicked.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 16: {
                app.events3.LearnMoreClicked event = app.events3.LearnMoreClicked.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 17: {
                app.events3.BackClicked event = app.events3.BackClicked.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 18: {
                app.events3.HelpClicked event = app.events3.HelpClicked.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 19: {
                // Variant 19 is the only case that sends a rewards list event, RefreshRewards.
                app.rewards.list.RefreshRewards event = app.rewards.list.RefreshRewards.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 20: {
                // Variants 20 to 22 send the actions events for primary, secondary and dismiss
                // clicks.
                app.actions.PrimaryActionClicked event = app.actions.PrimaryActionClicked.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 21: {
                app.actions.SecondaryActionClicked event = app.actions.SecondaryActionClicked.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 22: {
                app.actions.DismissClicked event = app.actions.DismissClicked.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 23: {
                // Variants 23 and 24 send the sheets events for dismissal and confirmation.
                app.sheets.SheetDismissed event = app.sheets.SheetDismissed.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 24: {
                app.sheets.SheetConfirmed event = app.sheets.SheetConfirmed.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 25: {
                // Variants 25 to 27 each construct a new UpdateBottomSheetState with no arguments.
                // Every call therefore sends a fresh object, and the three variants send events of
                // the same type built the same way.
                app.account.profile.UpdateBottomSheetState event = new app.account.profile.UpdateBottomSheetState();
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 26: {
                app.account.profile.UpdateBottomSheetState event = new app.account.profile.UpdateBottomSheetState();
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 27: {
                app.account.profile.UpdateBottomSheetState event = new app.account.profile.UpdateBottomSheetState();
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 28: {
                // Variant 28 sends RetryLoad from the profile package; it is the last numbered
                // case.
                app.account.profile.RetryLoad event = app.account.profile.RetryLoad.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
            default: {
                // Catches every other value, not just 29, so an out-of-range variant still sends
                // VerifyPhoneRequested instead of failing.
                app.account.profile.VerifyPhoneRequested event = app.account.profile.VerifyPhoneRequested.INSTANCE;
                this.dispatcher.invoke(event);
                Unit result = Unit.INSTANCE;
                return result;
            }
        }
    }
}
