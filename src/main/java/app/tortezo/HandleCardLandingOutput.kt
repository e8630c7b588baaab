/*
 * View event carrying a possibly null card landing output.
 */
package app.tortezo

import com.alleria.wallet.card.api.shared.landing.CardLandingOutput

data class HandleCardLandingOutput(val output: CardLandingOutput?) : ViewEvent
