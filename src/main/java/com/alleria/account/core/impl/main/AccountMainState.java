/*
 * Marker interface that makes AccountMainState a ParcelableEvent without adding members.
 */
package com.alleria.account.core.impl.main;

import app.dialog.state.ParcelableEvent;

public interface AccountMainState extends ParcelableEvent {
}
