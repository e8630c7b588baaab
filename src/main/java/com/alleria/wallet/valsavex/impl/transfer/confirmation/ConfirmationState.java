/*
 * Marker interface placing confirmation states under ParcelableEvent, adding no members.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation;

import app.dialog.state.ParcelableEvent;

public interface ConfirmationState extends ParcelableEvent {
}
