package app.ewa.flow

/** Coordinator callback: switch to the wallet tab. */
object WalletTabEffect : EwaCoordinatorCallback

/** Coordinator callback: switch to the wallet tab and start adding a direct deposit. */
object WalletTabAddDirectDepositEffect : EwaCoordinatorCallback

/** Coordinator callback: open the EWA transactions list. */
object TransactionsEffect : EwaCoordinatorCallback

/** Coordinator callback: open the EWA help page. */
object HelpUrlEffect : EwaCoordinatorCallback

/** Coordinator callback: pop one screen. */
object PopBackStackEffect : EwaCoordinatorCallback

/** Coordinator callback: pop back to the EWA main screen. */
object PopToMainEffect : EwaCoordinatorCallback
