package com.alleria.wallet.valsavex.impl.pinentry

/** Cancel the pending transfer and close the sheet as a transfer close. */
data object CancelTransfer : PinEntryMarker

/** Submit the entered PIN for the pending transfer. */
data object SubmitTransferPin : PinEntryMarker

/** Submit the entered PIN for a balance check. */
data object SubmitBalanceCheckPin : PinEntryMarker

/** The sheet's close. */
data object CloseClicked : PinEntryMarker

/** The sheet's continue: the PIN goes to the transfer or the balance check, as the sheet's reason says. */
data object ContinueClicked : PinEntryMarker
