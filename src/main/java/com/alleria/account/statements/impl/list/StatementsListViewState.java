/*
 * Empty interface that marks statements-list view state as a ParcelableEvent.
 */
package com.alleria.account.statements.impl.list;

import app.dialog.state.ParcelableEvent;

public interface StatementsListViewState extends ParcelableEvent {
}
