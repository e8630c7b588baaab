/*
 * UI event marker type that adds no members to ParcelableEvent.
 */
package com.alleria.wallet.core.impl.main;

import app.dialog.state.ParcelableEvent;

public interface WalletMainUiEvent extends ParcelableEvent {
}
