/*
 * Declares a member-less interface that extends ParcelableEvent, so implementations count as
 * events.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

import app.dialog.state.ParcelableEvent;

public abstract interface PinEntryState extends ParcelableEvent {}
