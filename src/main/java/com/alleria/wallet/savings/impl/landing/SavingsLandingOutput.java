package com.alleria.wallet.savings.impl.landing;

import app.dialog.state.ParcelableEvent;

/**
 * Marker for events the landing screen emits.
 */
public interface SavingsLandingOutput extends ParcelableEvent {

}
