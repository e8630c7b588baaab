package com.alleria.wallet.card.api.shared.landing

import cardlanding.CardLandingResult
import kotlinx.parcelize.Parcelize

/**
 * The two results the landing screen can return; neither carries data.
 */
object CardLandingOutput {
    @Parcelize data object ButtonClicked : CardLandingResult

    @Parcelize data object CloseClicked : CardLandingResult
}
