/*
 * Declares a member-less interface that extends ParcelableEvent, so implementations count as
 * events.
 */
package com.alleria.wallet.valsavex.impl.transfer.agreement;

import app.dialog.state.ParcelableEvent;

public abstract interface TransferAgreementState extends ParcelableEvent {}
