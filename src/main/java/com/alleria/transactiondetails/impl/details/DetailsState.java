/*
 * Marker for details events that adds nothing to ParcelableEvent's contract.
 */
package com.alleria.transactiondetails.impl.details;

import app.dialog.state.ParcelableEvent;

public interface DetailsState extends ParcelableEvent {}
