package com.alleria.wallet.valsavex.impl.landing;

import app.dialog.state.ViewStateMarker;

/**
 * Marker type for one-off effects emitted by the landing screen.
 */
public abstract interface LandingEffect extends ViewStateMarker {

}
