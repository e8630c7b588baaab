/*
 * Empty interface marking savings-adjust arguments as a ParcelableEvent.
 */
package com.alleria.wallet.savings.impl.adjust;

import app.dialog.state.ParcelableEvent;

public interface SavingsAdjustArgs extends ParcelableEvent {
}
