/*
 * Effect the fragment handles by sending this output, then dismissing the sheet.
 */
package com.alleria.wallet.valsavex.impl.pinentry

data class SendOutput(val output: ValsaVexPinEntryBottomSheetOutput) : PinEntryEffect
