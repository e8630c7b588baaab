/*
 * Module-internal coordinator action wrapping the input for the card controls bottom sheet.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.card.api.cardcontrols.CardControlsBottomSheetInput

internal data class NavigateToCardControls(val input: CardControlsBottomSheetInput) :
    WalletCoordinatorAction
