/*
 * Declares an empty interface that extends ParcelableEvent and adds no members.
 */
package com.alleria.wallet.valsavex.impl.cardentry;

import app.dialog.state.ParcelableEvent;

public interface CardEntryComponent extends ParcelableEvent {
}
