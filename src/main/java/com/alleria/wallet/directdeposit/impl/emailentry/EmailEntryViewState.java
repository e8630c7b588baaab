/*
 * Adds nothing beyond ParcelableEvent, so implementations only meet that interface's contract.
 */
package com.alleria.wallet.directdeposit.impl.emailentry;

import app.dialog.state.ParcelableEvent;

public interface EmailEntryViewState extends ParcelableEvent {
}
