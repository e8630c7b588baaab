/*
 * Routes an event from a connected-accounts screen to the view model held lazily by the
 * coordinator activity, choosing the action by the caseIndex fixed at construction. Index 0 wraps
 * the event in a ConnectedAccountsOutputAction. Every other index wraps it in a
 * HandleDisconnectAccountOutput. Each call returns Unit.
 */
package app.connectedaccounts.bridge;

import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsOutput;
import com.alleria.account.connectedaccounts.impl.coordinator.ConnectedAccountsCoordinatorActivity;
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountOutput;

import Im.Function1;

import tm.Unit;

public final class ConnectedAccountsCallback implements Function1 {
    public final ConnectedAccountsCoordinatorActivity activity;

    public ConnectedAccountsCallback(ConnectedAccountsCoordinatorActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    /**
     * Set once in the constructor and never changed. A caller must pair the index with the
     * matching event type, or the cast in invoke throws ClassCastException.
     */
    public final int caseIndex;

    @Override
    public final Object invoke(Object event) {
        Unit unit = Unit.INSTANCE;
        ConnectedAccountsCoordinatorActivity coordinator = this.activity;
        switch (this.caseIndex) {
            case 0:
                // Only index 0 reaches this cast, so an index-0 callback fed a
                // DisconnectAccountOutput throws ClassCastException here.
                ConnectedAccountsOutput state = (ConnectedAccountsOutput) event;
                int obj = ConnectedAccountsCoordinatorActivity.INITIAL_STATE;
                ((DisconnectAccountViewModel) coordinator.viewModelLazy.getValue()).dispatchAction(new ConnectedAccountsOutputAction(state));
                break;
            default:
                // Any index other than 0 lands here and must receive a DisconnectAccountOutput.
                DisconnectAccountOutput output = (DisconnectAccountOutput) event;
                int obj2 = ConnectedAccountsCoordinatorActivity.INITIAL_STATE;
                ((DisconnectAccountViewModel) coordinator.viewModelLazy.getValue()).dispatchAction(new HandleDisconnectAccountOutput(output));
                break;
        }
        return unit;
    }
}
