package com.alleria.wallet.valsavex.impl.landing

/** Events the EBT cash landing screen sends to its view model. */
sealed interface LandingEvent

/** Reloads the card account, the pending transfer and the session token. */
data class Refresh(val isFirstLoad: Boolean) : LandingEvent

/**
 * Cancels the pending transfer; with [doInBackground] no loader and no toast are shown.
 */
data class CancelTransfer(val doInBackground: Boolean) : LandingEvent

/** Check-balance tap; [fromTour] is true when the tap came from the feature tour. */
data class HandleCheckBalanceClick(val fromTour: Boolean) : LandingEvent

/** Transfer-to-wallet tap. */
data object HandleTransferToWalletClick : LandingEvent

/** Finish-transfer tap on the incomplete transfer sheet. */
data object FinishTransferClick : LandingEvent

/** The incomplete transfer sheet was dismissed without a choice. */
data object DismissIncompleteTransferSheet : LandingEvent

/** Disconnect-card tap. */
data object DisconnectCardClick : LandingEvent

/** Learn-more tap; opens the EBT cash help page. */
data object LearnMoreClick : LandingEvent

/** Close tap in the top bar. */
data object CloseClick : LandingEvent
