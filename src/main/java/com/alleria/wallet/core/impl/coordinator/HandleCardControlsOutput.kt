package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.card.api.cardcontrols.CardControlsBottomSheetOutput

/** The option picked in the card controls sheet. */
internal data class HandleCardControlsOutput(
    val output: CardControlsBottomSheetOutput?,
) : WalletCoordinatorState
