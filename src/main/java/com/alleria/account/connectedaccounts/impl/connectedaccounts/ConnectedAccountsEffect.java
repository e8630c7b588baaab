/*
 * Marker interface for connected-accounts effects, adding nothing to ViewStateMarker.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import app.dialog.state.ViewStateMarker;

public interface ConnectedAccountsEffect extends ViewStateMarker {
}
