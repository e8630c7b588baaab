/*
 * Marker interface placing add-card states under ParcelableEvent, adding no members.
 */
package com.alleria.wallet.googlepay.impl.addcard;

import app.dialog.state.ParcelableEvent;

public interface AddCardToGooglePayState extends ParcelableEvent {
}
