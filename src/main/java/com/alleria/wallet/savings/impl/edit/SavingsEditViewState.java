/*
 * Empty interface that only extends ParcelableEvent and adds no members.
 */
package com.alleria.wallet.savings.impl.edit;

import app.dialog.state.ParcelableEvent;

public interface SavingsEditViewState extends ParcelableEvent {
}
