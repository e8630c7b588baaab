/*
 * Zero-argument click handlers that turn a fixed selector into one or two events, sent to a single
 * Function1 callback. Each case pushes a singleton or a freshly built event, and the result is
 * always Unit. Several selectors send the same thing: 4, 5, 7, 12 and 13 each send only
 * ConnectedAccountsEvent with a null action, and 17 and 23 both send
 * HandleAccountTypeBottomSheet(false).
 */
package app.account.profile;

import app.compose.screens2.SubmitPinAction;
import com.alleria.account.connectedaccounts.impl.connectedaccounts.AddConnectedAccountClicked;
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsActions;
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsEvent;
import com.alleria.account.connectedaccounts.impl.connectedaccounts.RefreshConnectedAccounts;
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountClicked;
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountConfirmed;
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountDismissed;
import com.alleria.account.core.impl.main.HandleAccountTypeBottomSheet;
import com.alleria.account.core.impl.main.HandleHelpClick;
import com.alleria.account.core.impl.main.HandlePersonalInfoClick;
import com.alleria.account.core.impl.main.HandleSecurityClick;
import com.alleria.account.core.impl.main.HandleSignOutClick;
import com.alleria.account.core.impl.workplaces.WorkplaceAddClicked;
import com.alleria.account.core.impl.workplaces.WorkplaceListRefreshed;
import com.alleria.account.velvinex.impl.controls.VelviNexClicked;
import com.alleria.account.statements.impl.create.CreateStatementClicked;
import com.alleria.account.statements.impl.list.StatementListItemClicked;
import com.alleria.account.statements.impl.list.StatementListRetried;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One instance is built per click target. Both fields are final, so its behavior never changes
 * after construction.
 */
public final class EventLambda implements Function0 {
    public final int switching_field;
    public final Function1 callback;

    public EventLambda(final Function1 callback, final int switching_field) {
        this.switching_field = switching_field;
        this.callback = callback;
    }

    public final Object invoke() {
        // Selectors 0 to 28 are handled explicitly; 29 and every other value, negatives included,
        // send StatementListRetried.
        switch (switching_field) {
            case 0:
                // 0 and 1 each send a single completion singleton, EmailDone or
                // ConnectAccountDone.
                callback.invoke(EmailDone.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(ConnectAccountDone.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // Two events go out in order: UpdateBottomSheetState first, then
                // ShowUpdatePhoneClicked. Swapping the calls changes the order in which handlers
                // see them.
                callback.invoke(new UpdateBottomSheetState());
                callback.invoke(ShowUpdatePhoneClicked.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                callback.invoke(SubmitPinAction.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                // Passes null as the ConnectedAccountsActions argument, unlike selectors 8, 9 and
                // 11, which name an action.
                callback.invoke(new ConnectedAccountsEvent(null));
                return Unit.INSTANCE;
            case 5:
                callback.invoke(new ConnectedAccountsEvent(null));
                return Unit.INSTANCE;
            case 6:
                callback.invoke(new ConnectedAccountsEvent(null));
                // After the null-action event, RefreshConnectedAccounts is sent, so this path
                // always ends with a refresh request.
                callback.invoke(RefreshConnectedAccounts.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                callback.invoke(new ConnectedAccountsEvent(null));
                return Unit.INSTANCE;
            case 8:
                // 8, 9 and 11 are the only selectors that carry a ConnectedAccountsActions
                // constant.
                callback.invoke(new ConnectedAccountsEvent(ConnectedAccountsActions.ModifyConnectedCard));
                return Unit.INSTANCE;
            case 9:
                callback.invoke(new ConnectedAccountsEvent(ConnectedAccountsActions.ModifyValsaVexCard));
                return Unit.INSTANCE;
            case 10:
                // 10 sends AddConnectedAccountClicked directly rather than wrapping it in a
                // ConnectedAccountsEvent.
                callback.invoke(AddConnectedAccountClicked.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                callback.invoke(new ConnectedAccountsEvent(ConnectedAccountsActions.ConnectAccount));
                return Unit.INSTANCE;
            case 12:
                callback.invoke(new ConnectedAccountsEvent(null));
                return Unit.INSTANCE;
            case 13:
                callback.invoke(new ConnectedAccountsEvent(null));
                return Unit.INSTANCE;
            case 14:
                // 14 to 16 send the disconnect click, confirm and dismiss singletons respectively.
                callback.invoke(DisconnectAccountClicked.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                callback.invoke(DisconnectAccountConfirmed.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                callback.invoke(DisconnectAccountDismissed.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                // The boolean goes straight into the event: 17 and 23 pass false, and 18 passes
                // true.
                callback.invoke(new HandleAccountTypeBottomSheet(false));
                return Unit.INSTANCE;
            case 18:
                callback.invoke(new HandleAccountTypeBottomSheet(true));
                return Unit.INSTANCE;
            case 19:
                // 19 to 22 each send one payload-free singleton from the account main package.
                callback.invoke(HandlePersonalInfoClick.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                callback.invoke(HandleSecurityClick.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                callback.invoke(HandleSignOutClick.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                callback.invoke(HandleHelpClick.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                callback.invoke(new HandleAccountTypeBottomSheet(false));
                return Unit.INSTANCE;
            case 24:
                // 24 and 25 send workplace singletons, 26 sends VelviNexClicked, and 27 and 28
                // send statement singletons.
                callback.invoke(WorkplaceAddClicked.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                callback.invoke(WorkplaceListRefreshed.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                callback.invoke(VelviNexClicked.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                callback.invoke(CreateStatementClicked.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                callback.invoke(StatementListItemClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                callback.invoke(StatementListRetried.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
