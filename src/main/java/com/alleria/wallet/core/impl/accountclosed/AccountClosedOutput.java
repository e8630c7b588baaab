package com.alleria.wallet.core.impl.accountclosed;

import app.dialog.state.ParcelableEvent;

/**
 * Parcelable output type for the account-closed screen.
 */
public interface AccountClosedOutput extends ParcelableEvent {
}
