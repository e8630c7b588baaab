package app.valsavex.navigation

/** Finalizes the transfer stored in the state once its PIN was entered. */
object TransferToWallet : ValsaVexCoordinatorEvent

/** EBT flow effect: opens the education (intro) screen, for a user with no card yet. */
object NavigateToEducation : ValsaVexEffect
