package com.alleria.wallet.core.impl.coordinator

import cardlanding.CardLandingOutput

/**
 * State carrying the card landing result, which may be null when none is returned.
 */
internal data class HandleCardLandingOutput(
    val output: CardLandingOutput?,
) : WalletCoordinatorState
