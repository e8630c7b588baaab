/*
 * Empty interface that marks create-statement view state as a ParcelableEvent.
 */
package com.alleria.account.statements.impl.create;

import app.dialog.state.ParcelableEvent;

public interface CreateStatementViewState extends ParcelableEvent {
}
