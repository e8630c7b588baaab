/*
 * Two-argument callback that renders connected-accounts UI from a fixed view state and action
 * handler. Index 0 draws the content through renderContent, and any other index draws the whole
 * screen through renderScreen.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import base.Unit;
import app.statements.ui.ConnectedAccountsUi;
import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import functions.Function1;
import functions.Function2;

public final class ConnectedAccountsContent implements Function2 {
    public final int index;
    public final ConnectedAccountsViewState viewState;
    public final Function1 onAction;

    public ConnectedAccountsContent(ConnectedAccountsViewState viewState, Function1 onAction, int changed, int index) {
        this.index = index;
        this.viewState = viewState;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.index) {
            case 0: {
                // Both branches pass updateChangedFlags(1) rather than flags derived from the
                // caller.
                int flags = ComposerUtils.updateChangedFlags(1);
                ConnectedAccountsUi.renderContent(this.viewState, this.onAction, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposerUtils.updateChangedFlags(1);
                ConnectedAccountsUi.renderScreen(this.viewState, this.onAction, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
