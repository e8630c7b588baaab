/*
 * Marker interface placing add-card actions under ViewStateMarker, adding no members.
 */
package com.alleria.wallet.googlepay.impl.addcard;

import app.dialog.state.ViewStateMarker;

public interface AddCardToGooglePayAction extends ViewStateMarker {
}
