/*
 * Marker interface for connected-accounts state, adding nothing to ParcelableEvent.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import app.dialog.state.ParcelableEvent;

public interface ConnectedAccountsState extends ParcelableEvent {
}
