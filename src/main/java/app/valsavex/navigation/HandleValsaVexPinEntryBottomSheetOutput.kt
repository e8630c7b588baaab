/*
 * Event passing a PIN-entry sheet state, possibly null, to handlePinEntryOutput.
 */
package app.valsavex.navigation

import com.alleria.wallet.valsavex.impl.pinentry.PinEntryState

data class HandleValsaVexPinEntryBottomSheetOutput(val output: PinEntryState?) : ValsaVexCoordinatorEvent
