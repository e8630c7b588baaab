package app.tortezo

import ui.cardlanding.CardLandingOutput

/**
 * output is nullable, so handlers must accept a missing landing result.
 */
data class HandleCardLandingOutput(val output: CardLandingOutput?) : ViewEvent
