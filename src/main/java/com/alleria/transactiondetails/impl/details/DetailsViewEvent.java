/*
 * Marker type for the details view, adding nothing to ViewStateMarker's contract.
 */
package com.alleria.transactiondetails.impl.details;

import app.dialog.state.ViewStateMarker;

public interface DetailsViewEvent extends ViewStateMarker {}
