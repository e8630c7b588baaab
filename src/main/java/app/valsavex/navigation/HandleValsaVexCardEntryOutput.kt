/*
 * Event wrapping a card-entry result; a null output counts as unexpected.
 */
package app.valsavex.navigation

import com.alleria.wallet.valsavex.impl.cardentry.CardEntryComponent

data class HandleValsaVexCardEntryOutput(val output: CardEntryComponent?) : ValsaVexCoordinatorEvent
