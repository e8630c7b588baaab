/*
 * Empty marker for disconnect-screen actions, typed as a ViewStateMarker.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount;

import app.dialog.state.ViewStateMarker;

public interface DisconnectAccountAction extends ViewStateMarker {
}
