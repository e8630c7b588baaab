/*
 * Empty marker for disconnect-screen state, typed as a ParcelableEvent.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount;

import app.dialog.state.ParcelableEvent;

public interface DisconnectAccountState extends ParcelableEvent {
}
