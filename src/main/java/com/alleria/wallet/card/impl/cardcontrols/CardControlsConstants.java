/*
 * Declares an empty final class, with no members, in the card-controls package.
 */
package com.alleria.wallet.card.impl.cardcontrols;

public final class CardControlsConstants {
}
