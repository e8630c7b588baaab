/*
 * Declares an empty interface, with no methods, for the card-controls bottom sheet fragment.
 */
package com.alleria.wallet.card.impl.cardcontrols;

public interface CardControlsBottomSheetFragment_GeneratedInjector {
}
