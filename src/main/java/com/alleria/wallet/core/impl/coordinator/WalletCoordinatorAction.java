/*
 * Marker type for coordinator actions such as NavigateToAccountActive; it adds no members.
 */
package com.alleria.wallet.core.impl.coordinator;

import app.dialog.state.ViewStateMarker;

public interface WalletCoordinatorAction extends ViewStateMarker {
}
