/*
 * Turns a fixed integer into a no-argument action: each EventDispatcher pairs a Function1 callback
 * with an index, and invoke() passes the matching event singleton to that callback and returns
 * Unit.INSTANCE. The events come from ATM locator, location search, loading, onboarding, passcode,
 * prompt, blocker and offer packages. Both fields are final and the switch depends only on index,
 * so repeated calls on one instance send the same event each time.
 */
package app.ui.events;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.atm.locator.CancelRequest;
import app.atm.locator.Dismiss;
import app.atm.locator.LocateUser;
import app.atm.locator.OpenLimits;
import app.atm.locator.RefreshAtms;
import app.atm.locator.ShowPrompt;
import app.valnodex.ClearValnoDexState;
import app.valnodex.OpenBottomSheet;
import app.loading.HideLoading;
import app.loading.ShowLoading;
import app.locationsearch.SearchResultClicked;
import app.locationsearch.SearchSubmitted;
import app.locationsearch.ClearSearchQuery;
import app.offers.CloseAction;
import app.onboarding.BackClicked;
import app.onboarding.ContinueClicked;
import app.onboarding.SkipClicked;
import app.onboarding.passcode.RetryEvent;
import app.prompt.PromptClosed;
import app.prompt.PromptPrimaryClicked;
import app.prompt.PromptSecondaryClicked;
import app.evvatia.ConfirmBlocker;
import app.evvatia.DismissBlocker;
import app.evvatia.ViewBlockerDetails;
import kotlin.Unit;

// Each index sends one fixed event object to the callback.
public final class EventDispatcher implements Function0 {
    /**
     * Picks the event: 0 through 28 each have their own case, and any other value, including a
     * negative one, goes to the default branch.
     */
    public final int index;
    /**
     * Receives every event; whatever it returns is discarded, because invoke() always returns
     * Unit.INSTANCE.
     */
    public final Function1 callback;

    /**
     * Takes the callback first and the index second; for example new EventDispatcher(cb, 14) sends
     * RefreshAtms to cb on each invoke().
     */
    public EventDispatcher(Function1 function1, int i) {
        this.index = i;
        this.callback = function1;
    }

    /**
     * Sends the event chosen by index to the callback and returns Unit.INSTANCE. Several indexes share an
     * event: 3 and 5 send ClearValnoDexState, 8 and 10 send LocateUser, 18 and 19 send
     * ContinueClicked.
     */
    @Override
    public final Object invoke() {
        // Every case calls the callback once and then returns, with no fall-through, so one call
        // to invoke() makes exactly one callback call.
        switch (this.index) {
            // Cases 0 to 2 use CancelEvent, SecondaryTapEvent and PrimaryTapEvent, which resolve
            // from this package without imports.
            case 0:
                this.callback.invoke(CancelEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(SecondaryTapEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(PrimaryTapEvent.INSTANCE);
                return Unit.INSTANCE;
            // Cases 3 to 5 send app.valnodex events.
            case 3:
                this.callback.invoke(ClearValnoDexState.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(OpenBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(ClearValnoDexState.INSTANCE);
                return Unit.INSTANCE;
            // Cases 6 and 7 send the app.loading pair, ShowLoading then HideLoading.
            case 6:
                this.callback.invoke(ShowLoading.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(HideLoading.INSTANCE);
                return Unit.INSTANCE;
            // Cases 8 to 14 send app.atm.locator events.
            case 8:
                this.callback.invoke(LocateUser.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(ShowPrompt.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(LocateUser.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(CancelRequest.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(Dismiss.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(OpenLimits.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(RefreshAtms.INSTANCE);
                return Unit.INSTANCE;
            // Cases 15 to 17 send app.locationsearch events.
            case 15:
                this.callback.invoke(ClearSearchQuery.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(SearchSubmitted.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(SearchResultClicked.INSTANCE);
                return Unit.INSTANCE;
            // Cases 18 to 21 send app.onboarding events.
            case 18:
                this.callback.invoke(ContinueClicked.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(ContinueClicked.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(SkipClicked.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(BackClicked.INSTANCE);
                return Unit.INSTANCE;
            // Cases 22 to 24 send app.evvatia blocker events.
            case 22:
                this.callback.invoke(DismissBlocker.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke(ConfirmBlocker.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(ViewBlockerDetails.INSTANCE);
                return Unit.INSTANCE;
            // Cases 25 to 27 send app.prompt events.
            case 25:
                this.callback.invoke(PromptClosed.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke(PromptSecondaryClicked.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke(PromptPrimaryClicked.INSTANCE);
                return Unit.INSTANCE;
            // Case 28 sends CloseAction from app.offers.
            case 28:
                this.callback.invoke(CloseAction.INSTANCE);
                return Unit.INSTANCE;
            // Reached for any index of 29 or above and for any negative index; for example, 29 or
            // -1 both send the passcode RetryEvent, so an index outside the cases never throws.
            default:
                this.callback.invoke(RetryEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
