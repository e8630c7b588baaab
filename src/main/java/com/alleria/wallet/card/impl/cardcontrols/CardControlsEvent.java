/*
 * Marker type for card-controls events, implemented by HandleToggleCardLock.
 */
package com.alleria.wallet.card.impl.cardcontrols;

public interface CardControlsEvent {
}
