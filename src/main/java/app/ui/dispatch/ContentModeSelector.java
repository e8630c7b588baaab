/*
 * Turns a numeric id into a no-argument click handler. Each invoke sends exactly one event to the
 * captured onEvent callback and returns Unit. The id, fixed at construction, selects one of the
 * events named in the switch, from content-mode and cash-flow events to address, card-entry,
 * support, verification and map clicks. Ids 0 to 3 build a fresh event object on every call, and
 * the other ids pass shared INSTANCE singletons.
 */
package app.ui.dispatch;

import app.accounts.CheckingSelected;
import app.accounts.ContinueClick;
import app.accounts.LearnMoreClick;
import app.accounts.SavingsSelected;
import app.address.ConfirmAddressClick;
import app.address.EditAddressClick;
import app.cardentry.ManualEntryClick;
import app.cardentry.ScanCardClick;
import app.location.SearchLocationClick;
import app.map.MapDepositClick;
import app.map.MapLocationClick;
import app.map.MapMarkerClick;
import app.map.MapZoomClick;
import app.addressentry.BackClicked;
import app.addressentry.CloseClicked;
import app.permissions.PermissionsClick;
import app.passcode4.CancelEvent;
import app.passcode4.DialogDismissed;
import app.passcode4.ResumeEvent;
import app.support.ContactSupportClick;
import app.support.OpenHelpClick;
import app.verification.SkipVerificationClick;
import app.verification.VerifyAddressClick;
import com.alleria.wallet.core.impl.main.CashFlowInfoClick;
import com.alleria.wallet.core.impl.main.CloseCashFlowClick;
import com.alleria.wallet.core.impl.main.FetchCashFlowAction;
import com.alleria.wallet.core.impl.main.HandleContentControlClick;
import com.alleria.wallet.core.impl.main.RefreshAction;
import com.alleria.wallet.core.impl.main.model.ContentMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentModeSelector implements Function0 {
    /**
     * Branch selector that is fixed at construction. Values 0 to 28 each have a case, and every
     * other value, negatives included, falls to the default branch.
     */
    public final int $r8$classId;
    /**
     * Receives every event. invoke calls it once per invocation and ignores its return value, and
     * a null callback throws NullPointerException at invoke time.
     */
    public final Function1 onEvent;

    /**
     * The parameter order is callback first and id second, and neither is checked here. An
     * out-of-range id is accepted and only shows up as a MapMarkerClick when invoke runs.
     */
    public ContentModeSelector(Function1 function1, int type) {
        this.$r8$classId = type;
        this.onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            // Ids 0 and 1 differ only in the ContentMode singleton wrapped in a new
            // HandleContentControlClick: 0 passes CashFlowContent and 1 passes
            // TransactionsContent.
            case 0:
                this.onEvent.invoke(new HandleContentControlClick(ContentMode.CashFlowContent.INSTANCE));
                return Unit.INSTANCE;
            case 1:
                this.onEvent.invoke(new HandleContentControlClick(ContentMode.TransactionsContent.INSTANCE));
                return Unit.INSTANCE;
            case 2:
                // Id 2 sends a FetchCashFlowAction built with false, and id 3 sends a
                // RefreshAction built with 5. Both create a new object on each call.
                this.onEvent.invoke(new FetchCashFlowAction(false));
                return Unit.INSTANCE;
            case 3:
                this.onEvent.invoke(new RefreshAction(5));
                return Unit.INSTANCE;
            case 4:
                // From id 4 on, the event is a shared INSTANCE, so repeated clicks send the very
                // same object.
                this.onEvent.invoke(CashFlowInfoClick.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.onEvent.invoke(CloseCashFlowClick.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                // Ids 6 to 24 forward address, account, navigation, card-entry, location, support,
                // verification, permission and dialog events, one singleton per id.
                this.onEvent.invoke(ConfirmAddressClick.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.onEvent.invoke(EditAddressClick.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.onEvent.invoke(ContinueClick.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.onEvent.invoke(LearnMoreClick.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.onEvent.invoke(CheckingSelected.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.onEvent.invoke(SavingsSelected.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.onEvent.invoke(BackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.onEvent.invoke(CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.onEvent.invoke(ScanCardClick.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.onEvent.invoke(ManualEntryClick.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.onEvent.invoke(SearchLocationClick.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.onEvent.invoke(ContactSupportClick.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.onEvent.invoke(OpenHelpClick.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.onEvent.invoke(VerifyAddressClick.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.onEvent.invoke(SkipVerificationClick.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.onEvent.invoke(PermissionsClick.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.onEvent.invoke(DialogDismissed.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                this.onEvent.invoke(ResumeEvent.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.onEvent.invoke(CancelEvent.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                // Ids 25 to 28 send map events, and ids 25 and 26 both send MapDepositClick.
                this.onEvent.invoke(MapDepositClick.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                this.onEvent.invoke(MapDepositClick.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.onEvent.invoke(MapZoomClick.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.onEvent.invoke(MapLocationClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Example: an id of 29, or of -1, lands here and sends MapMarkerClick.
                this.onEvent.invoke(MapMarkerClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
