/*
 * Empty interface marking savings-adjust output as a ParcelableEvent.
 */
package com.alleria.wallet.savings.impl.adjust;

import app.dialog.state.ParcelableEvent;

public interface SavingsAdjustOutput extends ParcelableEvent {
}
