package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.card.api.cardcontrols.CardControlsBottomSheetOutput

/** Outputs of the card sheets, as coordinator events. */
internal sealed interface GalriViaAction : WalletCoordinatorState {
    /** The option picked in the card controls sheet. */
    data class OnCardControlsOutputAction(val output: CardControlsBottomSheetOutput?) : GalriViaAction
}
