package com.alleria.wallet.card.impl.cardcontrols;

import app.dialog.state.ViewStateMarker;

/**
 * Marker for card control actions that count as view state.
 */
public interface CardControlsAction extends ViewStateMarker {
}
